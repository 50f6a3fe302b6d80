// Stand-in for com.zentaria.widgets.CsCursor (generated skeleton)
package com.zentaria.widgets;


public class CsCursor {
    public static Object fromId(int a0) { return null; }
}
