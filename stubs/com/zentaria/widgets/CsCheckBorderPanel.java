// Stand-in for com.zentaria.widgets.CsCheckBorderPanel: titled grid panel with a check box
package com.zentaria.widgets;

public class CsCheckBorderPanel extends CsGridPanel {
    private boolean checked;

    public CsCheckBorderPanel(String tag, String title) {
        super(tag, title);
    }

    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; changed(); }
    public void setTitle(String title) { this.title = title; changed(); }

    public void userSetChecked(boolean checked) {
        setChecked(checked);
        fireTrigger();
    }
}
