// Stand-in for com.zentaria.widgets.CsFixedPanel (generated skeleton)
package com.zentaria.widgets;


public class CsFixedPanel extends CsContainer {
    public CsFixedPanel(String a0, String a1) {}
    public void addWidget(CsWidget a0, Object a1, Object a2, Object a3) {}
    public void setVisible(boolean a0) {}
    protected CsFixedPanel() {}
}
