// Stand-in for com.zentaria.widgets.menus.CsRibbonAndMainMenuInfo (generated skeleton)
package com.zentaria.widgets.menus;


public class CsRibbonAndMainMenuInfo {
    public CsRibbonAndMainMenuInfo() {}
}
