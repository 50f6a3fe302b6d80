// Stand-in for com.zentaria.widgets.menus.CsMenuAction: a menu or toolbar item that runs an action
package com.zentaria.widgets.menus;

import com.zentaria.widgets.actions.CsActionInfo;

public class CsMenuAction extends CsMenuItem {
    private final CsActionInfo actionInfo;

    public CsMenuAction(CsActionInfo actionInfo) {
        super(actionInfo.getId(), null);
        this.actionInfo = actionInfo;
    }

    @Override
    public CsActionInfo getActionInfo() { return actionInfo; }
}
