// Stand-in for com.zentaria.widgets.menus.CsRibbonAndMainMenuManager (generated skeleton)
package com.zentaria.widgets.menus;


public class CsRibbonAndMainMenuManager {
    public CsRibbonAndMainMenuManager(CsMenuManager a0, CsRibbonAndMainMenuInfo a1) {}
    protected CsRibbonAndMainMenuManager() {}
}
