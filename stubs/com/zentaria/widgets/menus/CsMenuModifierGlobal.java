// Stand-in for com.zentaria.widgets.menus.CsMenuModifierGlobal (generated skeleton)
package com.zentaria.widgets.menus;

import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.interfaces.ICsMenuManager;

public class CsMenuModifierGlobal extends CsMenuModifier {
    public CsMenuModifierGlobal() {}
    protected void cleanup(CsMenuItemContainer a0) {}
    protected void populate(CsMenuItemContainer a0) {}
    public void setActionManager(CsActionManager a0) {}
    public void setMenuManager(ICsMenuManager a0) {}
}
