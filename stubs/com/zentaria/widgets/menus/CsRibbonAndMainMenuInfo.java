// Stand-in for com.zentaria.widgets.menus.CsRibbonAndMainMenuInfo: settings of the ribbon and main menu (none used)
package com.zentaria.widgets.menus;

public class CsRibbonAndMainMenuInfo {
}
