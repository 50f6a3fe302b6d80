// Stand-in for com.zentaria.widgets.menus.CsMenuModifier (generated skeleton)
package com.zentaria.widgets.menus;

import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.interfaces.ICsMenuManager;

public class CsMenuModifier {
    public CsMenuModifier() {}
    protected void modifyMenu(CsMenuItemContainer a0) {}
    public void setActionManager(CsActionManager a0) {}
    public void setMenuManager(ICsMenuManager a0) {}
}
