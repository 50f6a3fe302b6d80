// Stand-in for com.zentaria.widgets.menus.CsMenuModifierGlobal: fills a menu when shown and cleans it up when hidden
package com.zentaria.widgets.menus;

public abstract class CsMenuModifierGlobal extends CsMenuModifier {
    protected abstract void populate(CsMenuItemContainer menu);

    protected abstract void cleanup(CsMenuItemContainer menu);

    @Override
    protected void modifyMenu(CsMenuItemContainer menu) {
        populate(menu);
    }
}
