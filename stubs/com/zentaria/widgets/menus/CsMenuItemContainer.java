// Stand-in for com.zentaria.widgets.menus.CsMenuItemContainer: an item holding items; show() runs its modifier
package com.zentaria.widgets.menus;

import java.util.ArrayList;
import java.util.List;

public class CsMenuItemContainer extends CsMenuItem {
    private final List<CsMenuItem> items = new ArrayList<>();
    private final CsMenuModifier modifier;
    String path;

    public CsMenuItemContainer(String tag, String text, CsMenuModifier modifier) {
        super(tag, text);
        this.modifier = modifier;
    }

    /** the path of the container in its manager: parent path + "." + tag, sections parent path + "@" + tag */
    public String getPath() { return path; }

    public List<CsMenuItem> getMenuItems() { return new ArrayList<>(items); }

    void addItem(CsMenuItem item) {
        item.parent = this;
        items.add(item);
    }

    void removeItem(CsMenuItem item) {
        items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }

    /** User side: the menu is about to be shown; its modifier fills or changes it. */
    public void show() {
        if (modifier != null) {
            modifier.modifyMenu(this);
        }
    }

    /** User side: the menu was hidden. */
    public void hide() {
        if (modifier instanceof CsMenuModifierGlobal) {
            ((CsMenuModifierGlobal) modifier).cleanup(this);
        }
    }
}
