// Stand-in for the logging library: formats and writes to android.util.Log.
package logging.core;

import android.util.Log;

public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
