// Stand-in for com.zentaria.widgets.CsCheckBorderPanel (generated skeleton)
package com.zentaria.widgets;


public class CsCheckBorderPanel extends CsGridPanel {
    public CsCheckBorderPanel(String a0, String a1) {}
    public boolean isChecked() { return false; }
    public void setChecked(boolean a0) {}
    public void setChecked(Boolean a0) {}
    public void setTitle(String a0) {}
    protected CsCheckBorderPanel() {}
}
