// Stand-in for com.zentaria.util.number.NumberFormatter (generated skeleton)
package com.zentaria.util.number;


public class NumberFormatter {
    public static String format(String a0, Double a1, int a2) { return null; }
    public static int resolvePrecision(int a0, boolean a1, int a2) { return 0; }
}
