// Stand-in for com.zentaria.widgets.menus.CsRibbonAndMainMenuManager: the main menu manager of a desktop window
package com.zentaria.widgets.menus;

public class CsRibbonAndMainMenuManager {
    private final CsMenuManager menuManager;
    private final CsRibbonAndMainMenuInfo info;

    public CsRibbonAndMainMenuManager(CsMenuManager menuManager, CsRibbonAndMainMenuInfo info) {
        this.menuManager = menuManager;
        this.info = info;
    }

    public CsMenuManager getMenuManager() { return menuManager; }

    public CsRibbonAndMainMenuInfo getInfo() { return info; }
}
