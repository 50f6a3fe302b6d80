// Stand-in for com.zentaria.widgets.CsComboBox (generated skeleton)
package com.zentaria.widgets;


public class CsComboBox extends CsWidget {
    public CsComboBox(String a0, Object a1, Object a2) {}
    public String getText() { return null; }
    public boolean hasFocus() { return false; }
    public boolean isShowing() { return false; }
    public void setEditorText(Object a0) {}
    public void setItems(Object a0, Object a1, String a2) {}
    public void setSelectedValue(String a0) {}
    protected CsComboBox() {}
}
