// Stand-in for the reactive Android helpers: a scheduler posting to the main Looper.
package reactive.android.scheduling;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class MainSchedulers {
    public static Scheduler mainThread() {
        return Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));
    }
}
