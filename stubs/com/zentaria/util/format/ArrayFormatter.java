// Stand-in for com.zentaria.util.format.ArrayFormatter: a boolean from its text ("true" or "on")
package com.zentaria.util.format;

public class ArrayFormatter {
    public static Boolean toBoolean(String value) {
        return "true".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value);
    }
}
