package com.velnozo.live.util;

import java.util.UUID;

public class FileNameUtils {
    public static String createFileName(String extension) {
        return UUID.randomUUID() + "." + extension;
    }
}
