/*
 * Helpers the tests import statically, plus one test that prints any screen. open starts an
 * activity from name and value pairs; callers then alternate idle and shown until the text,
 * flattened line by line through walk, holds what they expect, and walk also performs the taps.
 */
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;

/** The README's example: shows the screen -Dscreen with the extras -Dextra.NAME=value. */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        ArrayList<Object> extras = new ArrayList<>();
        // Each property extra.NAME becomes the pair NAME, value; substring(6) drops the
        // six-character prefix.
        for (String name : System.getProperties().stringPropertyNames()) {
            String value = System.getProperty(name);
            if (name.startsWith("extra.")) {
                extras.add(name.substring(6));
                // Whole numbers become Integer and true or false Boolean, so -Dextra.PRODUCT_ID=1
                // arrives as an int; digits outside int range make valueOf throw.
                extras.add(value.matches("-?\\d+") ? Integer.valueOf(value) : value.matches("true|false") ? Boolean.valueOf(value) : value);
            }
        }
        Activity activity = open(Class.forName("com.velnozo.live.ui.activity." + System.getProperty("screen")).asSubclass(Activity.class), extras.toArray());
        // Fifty rounds, at least two seconds of pauses, before printing once.
        for (int i = 0; i < 50; i++) {
            idle();
        }
        System.out.print(shown(activity));
    }

    static Activity open(Class<? extends Activity> screen, Object... extras) {
        Intent intent = new Intent();
        // Extras alternate name and value, so an odd count throws; Parcelable is tried before
        // Serializable, and any other value fails the cast.
        for (int i = 0; i < extras.length; i += 2) {
            String name = "com.velnozo.live.extra." + extras[i];
            if (extras[i + 1] instanceof Parcelable) {
                intent.putExtra(name, (Parcelable) extras[i + 1]);
            } else {
                intent.putExtra(name, (Serializable) extras[i + 1]);
            }
        }
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper, and gives the API stand-in a moment. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        LockSupport.parkNanos(40_000_000);
    }

    /** The title and the texts, a line each. */
    static String shown(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getTitle()).append('\n');
        walk(activity.getWindow().getDecorView(), text, null);
        return text.toString();
    }

    /** Adds the texts under the view to text, or taps the first view or row that shows tap. */
    static boolean walk(View view, StringBuilder text, String tap) {
        boolean tapped = false;
        // A ListView is read from its adapter items' toString rather than its row views, and its
        // children are never walked.
        for (int i = 0; view instanceof ListView && i < ((ListView) view).getCount() && !tapped; i++) {
            Object row = ((ListView) view).getItemAtPosition(i);
            text.append(row).append('\n');
            tapped = String.valueOf(row).equals(tap) && ((ListView) view).performItemClick(null, i, 0);
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
            // performClick is true only when a click listener ran, so matching text with no
            // listener doesn't end the search.
            tapped = ((TextView) view).getText().toString().equals(tap) && view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ListView) && i < ((ViewGroup) view).getChildCount() && !tapped; i++) {
            tapped = walk(((ViewGroup) view).getChildAt(i), text, tap);
        }
        return tapped;
    }
}
