// Stand-in for com.zentaria.widgets.CsLabel (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.util.classes.FontSpec;

public class CsLabel extends CsWidget {
    public CsLabel(String a0) {}
    public CsLabel(String a0, String a1) {}
    public CsLabel(String a0, boolean a1, boolean a2) {}
    public CsLabel(String a0, CsIcon a1) {}
    public CsLabel(CsIcon a0) {}
    public void b(String a0) {}
    public FontSpec getFont() { return null; }
    public void setFontStyle(int a0) {}
    public void setFontStyle(Object a0) {}
    public void setIcon(CsIcon a0) {}
    public void setText(String a0) {}
    public void setText(Object a0) {}
    public void setVisible(boolean a0) {}
    protected CsLabel() {}
}
