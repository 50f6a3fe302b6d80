// Stand-in for com.zentaria.util.classes.WidgetBlockingMethod (generated skeleton)
package com.zentaria.util.classes;


public class WidgetBlockingMethod {
    public static Object a;
    public static WidgetBlockingMethod c;
    public static WidgetBlockingMethod valueOf(Object a0) { return null; }
}
