/*
 * Formats cents as two-decimal text: 17350 gives 173.50, with ¥ first when withSymbol.
 */
package com.velnozo.live.util;

import java.util.Locale;

public class PriceFormatter {
    public static String format(long cents, boolean withSymbol) {
        return (withSymbol ? "¥" : "") + String.format(Locale.US, "%d.%02d", cents / 100, cents % 100);
    }
}
