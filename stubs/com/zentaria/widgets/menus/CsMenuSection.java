// Stand-in for com.zentaria.widgets.menus.CsMenuSection: a titled group of items inside a menu or ribbon tab
package com.zentaria.widgets.menus;

public class CsMenuSection extends CsMenuItemContainer {
    public CsMenuSection(String tag) {
        super(tag, null, null);
    }
}
