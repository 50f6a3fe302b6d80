// Stand-in for com.zentaria.widgets.menus.CsMenuItemContainer (generated skeleton)
package com.zentaria.widgets.menus;


public class CsMenuItemContainer {
    public void clearItems() {}
}
