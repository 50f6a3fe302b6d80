// Stand-in for com.zentaria.widgets.CsTextArea (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.util.methods.CsColor;

public class CsTextArea extends CsWidget {
    public CsTextArea(String a0, int a1, int a2, String a3) {}
    public CsTextArea(String a0) {}
    public CsTextArea(String a0, Object a1, Object a2) {}
    public void adaptWidthHintToParent() {}
    public void appendText(String a0, boolean a1) {}
    public void c(String a0) {}
    public void d(boolean a0) {}
    public void f(boolean a0) {}
    public String getText() { return null; }
    public void insertText(String a0) {}
    public void scrollToEnd() {}
    public void setCaretPosition(int a0) {}
    public void setLineWrap(boolean a0) {}
    public void setMaxCharacters(Object a0) {}
    public void setStyles(Object a0) {}
    public void setText(String a0) {}
    public void setTextStyle(int a0, Object a1, CsColor a2) {}
    public void setValue(String a0, boolean a1) {}
    public void setWrap(boolean a0) {}
    protected CsTextArea() {}
    public static class Size {
        public static Object c;
    }
}
