// Stand-in for com.zentaria.widgets.menus.CsMenu (generated skeleton)
package com.zentaria.widgets.menus;

import com.zentaria.widgets.CsIcon;
import java.util.List;

public class CsMenu extends CsMenuItem {
    public void clearItems() {}
    public List<CsMenuItem> getMenuItems() { return null; }
    public void hasBlockingGet(boolean a0) {}
    public void setEnabled(boolean a0) {}
    public void setForceText(Object a0) {}
    public void setIcon(CsIcon a0) {}
    public void setMenuTitle(String a0, boolean a1) {}
    public void setToolBarItemToNotBeBlocked() {}
    public void setVisible(boolean a0) {}
    public static class ItemIconSize {
        public static CsMenu.ItemIconSize LARGE;
        public static CsMenu.ItemIconSize a;
        public static CsMenu.ItemIconSize c;
        public static CsMenu.ItemIconSize valueOf(Object a0) { return null; }
    }
}
