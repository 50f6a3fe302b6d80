// Stand-in for com.zentaria.util.number.NumberFormatter: numbers shown with a number of significant digits
package com.zentaria.util.number;

import java.util.Locale;

public class NumberFormatter {
    /**
     * The input precision for a field's precision format: none (-1) for a negative format, the user's input precision
     * pr (when active) for 0, else the format itself.
     */
    public static int resolvePrecision(int format, boolean active, int pr) {
        return format < 0 ? -1 : format > 0 ? format : active ? pr : -1;
    }

    /** value with precision significant digits and no trailing zeros; text itself for precision <= 0 or no finite value. */
    public static String format(String text, Double value, int precision) {
        if (precision <= 0 || value.isNaN() || value.isInfinite())
            return text;
        String s = String.format(Locale.ROOT, "%." + precision + "g", value);
        return s.replaceAll("(\\.\\d*?)0+(e|$)", "$1$2").replaceAll("\\.(e|$)", "$1");
    }
}
