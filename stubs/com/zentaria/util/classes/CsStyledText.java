// Stand-in for com.zentaria.util.classes.CsStyledText (generated skeleton)
package com.zentaria.util.classes;


public class CsStyledText {
    public CsStyledText() {}
    public void append(String a0) {}
    public void append(String a0, CsStyledText.FontStyle a1) {}
    public String getPlainText() { return null; }
    public String getText() { return null; }
    public void setColor(Object a0) {}
    public static enum FontStyle {
        ITALIC, IDENTIFIER;
    }
}
