// Stand-in for com.zentaria.widgets.menus.CsMenu: a menu, toolbar or ribbon tab with a title, icon and items
package com.zentaria.widgets.menus;

import com.zentaria.widgets.CsIcon;

public class CsMenu extends CsMenuItemContainer {
    public enum ItemIconSize {
        SMALL, MEDIUM, LARGE;
    }

    private CsIcon icon;
    private boolean bold;
    private boolean blockingGet;
    private boolean toolBarItemBlocked = true;

    public CsMenu(String tag, String text, CsIcon icon, CsMenuModifier modifier) {
        super(tag, text, modifier);
        this.icon = icon;
    }

    public CsIcon getIcon() { return icon; }

    public void setIcon(CsIcon icon) { this.icon = icon; }

    public void setMenuTitle(String text, boolean bold) {
        setText(text);
        this.bold = bold;
    }

    public boolean isBold() { return bold; }

    public boolean hasBlockingGet() { return blockingGet; }

    public void hasBlockingGet(boolean blockingGet) { this.blockingGet = blockingGet; }

    public boolean isToolBarItemToBeBlocked() { return toolBarItemBlocked; }

    public void setToolBarItemToNotBeBlocked() { toolBarItemBlocked = false; }
}
