// Stand-in for com.zentaria.widgets.menus.CsMenuWithAction: an item running an action, with a menu its modifier fills
package com.zentaria.widgets.menus;

import com.zentaria.widgets.actions.CsActionInfo;

public class CsMenuWithAction extends CsMenuItemContainer {
    private final CsActionInfo actionInfo;
    private boolean forceSwitcher;

    public CsMenuWithAction(String tag, String text, CsActionInfo actionInfo, CsMenuModifier modifier) {
        super(tag, text, modifier);
        this.actionInfo = actionInfo;
    }

    @Override
    public CsActionInfo getActionInfo() { return actionInfo; }

    public boolean isForceSwitcher() { return forceSwitcher; }

    public CsMenuWithAction setForceSwitcher(boolean forceSwitcher) {
        this.forceSwitcher = forceSwitcher;
        return this;
    }
}
