// Stand-in for com.zentaria.widgets.interfaces.ICsMenuManager: builds menus and toolbars; groups are container paths
package com.zentaria.widgets.interfaces;

import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuAction;
import com.zentaria.widgets.menus.CsMenuItem;
import com.zentaria.widgets.menus.CsMenuItemContainer;
import com.zentaria.widgets.menus.CsMenuModifier;
import com.zentaria.widgets.menus.CsMenuWithAction;

public interface ICsMenuManager {
    CsMenu addMenu(String tag, String text, CsIcon icon, String group, int priority, boolean dynamic,
            CsMenuModifier modifier);

    CsMenuWithAction addMenuWithAction(String tag, String text, CsActionInfo actionInfo, CsMenuModifier modifier,
            String group);

    CsMenuAction addAction(CsActionInfo actionInfo, String group);

    /** adds a separator (a plain CsMenuItem) */
    CsMenuItem addSeparator(String group);

    CsMenuItem addSeparator(String group, String text);

    void removeChildContainers(CsMenuItemContainer container);
}
