// Stand-in for com.zentaria.widgets.CsClipBoard (generated skeleton)
package com.zentaria.widgets;


public class CsClipBoard {
    public static CsClipBoard getInstance() { return null; }
    public String getText() { return null; }
}
