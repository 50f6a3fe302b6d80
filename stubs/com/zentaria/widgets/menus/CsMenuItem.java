// Stand-in for com.zentaria.widgets.menus.CsMenuItem (generated skeleton)
package com.zentaria.widgets.menus;

import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionInfo;

public class CsMenuItem {
    public CsActionInfo getActionInfo() { return null; }
    public Object getTag() { return null; }
    public void setPreferredSize(CsAction.ActionSize a0) {}
    public void setToolbarItemIconSize(CsMenu.ItemIconSize a0) {}
}
