// Stand-in for com.zentaria.util.text.ArrayFormatter (generated skeleton)
package com.zentaria.util.text;


public class ArrayFormatter {
    public static String format(Object a0) { return null; }
}
