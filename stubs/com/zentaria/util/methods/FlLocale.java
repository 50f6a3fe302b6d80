// Stand-in for com.zentaria.util.methods.FlLocale (generated skeleton)
package com.zentaria.util.methods;


public class FlLocale {
    public static String getString(String a0) { return null; }
    public static String getString(Object a0, boolean a1) { return null; }
}
