package com.velnozo.live.util;

import android.content.Context;

import java.io.File;

public class FileUtils {
    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }
}
