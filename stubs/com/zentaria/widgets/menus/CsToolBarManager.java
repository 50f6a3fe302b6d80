// Stand-in for com.zentaria.widgets.menus.CsToolBarManager: the toolbars of a widget, each a top-level menu
package com.zentaria.widgets.menus;

import com.zentaria.widgets.CsIcon;

public abstract class CsToolBarManager extends CsMenuManager {
    /** loads a toolbar not added yet, called by getToolBar */
    protected abstract void loadToolBar(String toolBarName);

    public CsMenu addToolBar(String toolBarName, int maxDepth) {
        return addMenu(toolBarName, null, null, null, maxDepth, true, null);
    }

    public CsMenu getToolBar(String toolBarName) {
        if (getMenu(toolBarName) == null) {
            loadToolBar(toolBarName);
        }
        return getMenu(toolBarName);
    }

    public CsMenu addMenu(String tag, String text, CsIcon icon, String group, int maxDepth, CsMenuModifier modifier) {
        return addMenu(tag, text, icon, group, maxDepth, true, modifier);
    }
}
