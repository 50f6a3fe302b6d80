// Stand-in for com.zentaria.widgets.CsRadioButton (generated skeleton)
package com.zentaria.widgets;


public class CsRadioButton extends CsWidget {
    public CsRadioButton(String a0, Object a1, CsButtonGroup a2) {}
    public CsRadioButton(String a0, Object a1, CsIcon a2, CsButtonGroup a3) {}
    public boolean isSelected() { return false; }
    public void setSelected(boolean a0) {}
    public void setText(Object a0) {}
    protected CsRadioButton() {}
}
