// Stand-in for the analytics service: logs what it would report.
package com.avos.avoscloud;

import android.content.Intent;
import android.util.Log;

public class AVAnalytics {
    public static void trackAppOpened(Intent intent) {
        Log.i("AVAnalytics", "opened " + intent);
    }
}
