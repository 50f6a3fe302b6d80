// Stand-in for com.zentaria.util.format.ArrayFormatter (generated skeleton)
package com.zentaria.util.format;


public class ArrayFormatter {
    public static Boolean toBoolean(String a0) { return null; }
}
