// Stand-in for com.zentaria.widgets.CsCheckBox (generated skeleton)
package com.zentaria.widgets;


public class CsCheckBox extends CsWidget {
    public CsCheckBox(String a0, Object a1) {}
    public boolean isSelected() { return false; }
    public void setSelected(boolean a0) {}
    public void setText(Object a0) {}
    protected CsCheckBox() {}
}
