// Stand-in for com.zentaria.widgets.menus.CsToolBarManager (generated skeleton)
package com.zentaria.widgets.menus;

import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.interfaces.ICsMenuManager;

public class CsToolBarManager implements ICsMenuManager {
    public CsToolBarManager() {}
    public CsMenu addMenu(String a0, String a1, CsIcon a2, String a3, Object a4, CsMenuModifier a5) { return null; }
    public void addToolBar(String a0, Object a1) {}
    public CsMenu getToolBar(String a0) { return null; }
    protected void loadToolBar(String a0) {}
}
