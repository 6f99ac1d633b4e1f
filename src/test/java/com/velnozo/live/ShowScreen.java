package com.velnozo.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;

/** The README's example: shows the screen -Dscreen with the extras -Dextra.NAME=value. */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        ArrayList<Serializable> extras = new ArrayList<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            String value = System.getProperty(name);
            if (name.startsWith("extra.")) {
                extras.add(name.substring(6));
                extras.add(value.matches("-?\\d+") ? Integer.valueOf(value) : value.matches("true|false") ? Boolean.valueOf(value) : value);
            }
        }
        Activity activity = open(Class.forName("com.velnozo.live.ui.activity." + System.getProperty("screen")).asSubclass(Activity.class), extras.toArray()).get();
        for (int i = 0; i < 50; i++) {
            idle();
        }
        System.out.print(shown(activity));
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Parcelable) {
                intent.putExtra("com.velnozo.live.extra." + extras[i], (Parcelable) extras[i + 1]);
            } else {
                intent.putExtra("com.velnozo.live.extra." + extras[i], (Serializable) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Runs the main looper, and gives the API stand-in a moment. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        LockSupport.parkNanos(40_000_000);
    }

    /** The title and the texts, a line each; a list's rows as its adapter holds them. */
    static String shown(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getTitle()).append('\n');
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        for (int i = 0; view instanceof ListView && i < ((ListView) view).getCount(); i++) {
            text.append(((ListView) view).getItemAtPosition(i)).append('\n');
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ListView) && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
