// Stand-in for com.zentaria.widgets.menus.CsDynamicContextMenuManager (generated skeleton)
package com.zentaria.widgets.menus;

import com.zentaria.widgets.interfaces.ICsMenuManager;

public class CsDynamicContextMenuManager implements ICsMenuManager {
    public CsDynamicContextMenuManager() {}
    public void addMenu(String a0, String a1, Object a2) {}
    protected void loadMenu(String a0) {}
}
