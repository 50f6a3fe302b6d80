// Stand-in for com.zentaria.widgets.CsButtonPanel (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.widgets.events.ICsTriggerListener;

public class CsButtonPanel {
    public CsButtonPanel(String a0, String[] a1, String[] a2) {}
    public void addButtonListener(ICsTriggerListener a0) {}
    public CsPushButton getPushButton(String a0) { return null; }
    protected CsButtonPanel() {}
    public static enum OkCancelType {
        OK_CANCEL;
    }
}
