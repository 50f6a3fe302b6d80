// Stand-in for com.zentaria.styling.StyleContextConverter (generated skeleton)
package com.zentaria.styling;


public class StyleContextConverter {
    public static Object convert(Object a0) { return null; }
}
