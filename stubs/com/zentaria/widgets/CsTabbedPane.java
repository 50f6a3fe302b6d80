// Stand-in for com.zentaria.widgets.CsTabbedPane (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.widgets.events.ICsTabListener;

public class CsTabbedPane extends CsWidget {
    public CsTabbedPane(String a0) {}
    public void addTab(int a0, CsGridPanel a1, Object a2) {}
    public void addTabListener(ICsTabListener a0) {}
    public String getSelection() { return null; }
    public boolean hasTab(int a0) { return false; }
    public void setSelectedTab(boolean a0) {}
    public void setSelection(String a0) {}
    public void setTabTitle(String a0, String a1) {}
    public void showTab(String a0) {}
    protected CsTabbedPane() {}
}
