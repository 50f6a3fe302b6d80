// Stand-in for com.zentaria.widgets.CsWindow (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.widgets.actions.CsActionManager;

public class CsWindow {
    public Object getNativeWindow() { return null; }
    public CsWindow(String a0, Object a1) {}
    public void addWindowListener(CsWindow a0) {}
    public void createContents(CsGridPanel a0) {}
    public void hide() {}
    public boolean isVisible() { return false; }
    public void onShow() {}
    public void setActionManager(CsActionManager a0) {}
    public void setAutoPack(boolean a0) {}
    public void setSize(int a0, int a1) {}
    public void show() {}
    public void toFront() {}
    protected CsWindow() {}
}
