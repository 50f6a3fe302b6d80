// Stand-in for com.zentaria.widgets.CsToggleButton (generated skeleton)
package com.zentaria.widgets;


public class CsToggleButton extends CsWidget {
    public CsToggleButton(String a0, String a1, CsIcon a2) {}
    public CsToggleButton(String a0, Object a1) {}
    public Object getCssClass() { return null; }
    public boolean isSelected() { return false; }
    public void setIcon(CsIcon a0) {}
    public void setSelected(boolean a0) {}
    public void setText(String a0) {}
    protected CsToggleButton() {}
}
