// Stand-in for com.zentaria.widgets.CsToolBar (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.widgets.menus.CsToolBarManager;

public class CsToolBar extends CsWidget {
    public CsToolBar(String a0, CsToolBar.Orientation a1) {}
    public CsToolBarManager getToolBarManager() { return null; }
    public void setToolBar(String a0, CsToolBarManager a1) {}
    public void updateToolBar(String a0, CsToolBarManager a1, boolean a2) {}
    protected CsToolBar() {}
    public static class Orientation {
        public static CsToolBar.Orientation a;
        public static CsToolBar.Orientation valueOf(Object a0) { return null; }
    }
}
