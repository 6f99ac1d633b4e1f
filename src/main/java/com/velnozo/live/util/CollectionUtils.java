/*
 * Null-tolerant array helpers: null counts as empty, and copyToList always returns a fresh,
 * growable ArrayList.
 */
package com.velnozo.live.util;

import java.util.ArrayList;
import java.util.Arrays;

public class CollectionUtils {
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static <T> ArrayList<T> copyToList(T[] array) {
        return isEmpty(array) ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
