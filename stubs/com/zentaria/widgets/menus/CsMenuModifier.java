// Stand-in for com.zentaria.widgets.menus.CsMenuModifier: changes a menu each time it is shown
package com.zentaria.widgets.menus;

import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.interfaces.ICsMenuManager;

public abstract class CsMenuModifier {
    private CsActionManager actionManager;
    private ICsMenuManager menuManager;

    protected abstract void modifyMenu(CsMenuItemContainer menu);

    public CsActionManager getActionManager() { return actionManager; }

    public void setActionManager(CsActionManager actionManager) { this.actionManager = actionManager; }

    public ICsMenuManager getMenuManager() { return menuManager; }

    public void setMenuManager(ICsMenuManager menuManager) { this.menuManager = menuManager; }
}
