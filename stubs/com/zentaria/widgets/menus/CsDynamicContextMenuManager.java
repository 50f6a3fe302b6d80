// Stand-in for com.zentaria.widgets.menus.CsDynamicContextMenuManager: a context menu loadMenu fills on opening
package com.zentaria.widgets.menus;

import java.util.List;

public abstract class CsDynamicContextMenuManager extends CsMenuManager {
    protected abstract void loadMenu(String menuTag);

    /** User side: the context menu opens; returns the menu loadMenu built, null if none. */
    public CsMenu showMenu(String menuTag) {
        clear();
        loadMenu(menuTag);
        List<CsMenu> menus = getTopLevelMenus();
        return menus.isEmpty() ? null : menus.get(0);
    }
}
