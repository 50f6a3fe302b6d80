// Stand-in for com.zentaria.util.text.ArrayFormatter: an array as comma-separated text
package com.zentaria.util.text;

import java.lang.reflect.Array;

public class ArrayFormatter {
    public static String format(Object array) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; array != null && i < Array.getLength(array); i++)
            sb.append(i > 0 ? "," : "").append(Array.get(array, i));
        return sb.toString();
    }
}
