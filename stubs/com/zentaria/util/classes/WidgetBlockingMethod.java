// Stand-in for com.zentaria.util.classes.WidgetBlockingMethod: whether a widget is blocked while the server is busy
package com.zentaria.util.classes;

/** a = never blocked, c = blocked while busy (the default of views). */
public enum WidgetBlockingMethod {
    a, c;
}
