// Stand-in for com.zentaria.widgets.interfaces.ICsMenuManager (generated skeleton)
package com.zentaria.widgets.interfaces;

import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsActionInfo;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuItemContainer;
import com.zentaria.widgets.menus.CsMenuModifier;
import com.zentaria.widgets.menus.CsMenuWithAction;

public interface ICsMenuManager {
    default ICsMenuManager.AddAction addAction(CsActionInfo a0, String a1) { return null; }
    default CsMenu addMenu(String a0, String a1, CsIcon a2, String a3, int a4, boolean a5, CsMenuModifier a6) { return null; }
    default ICsMenuManager.AddMenuWithAction addMenuWithAction(String a0, String a1, CsActionInfo a2, CsMenuModifier a3, String a4) { return null; }
    default ICsMenuManager.AddSeparator addSeparator(String a0, String a1) { return null; }
    default ICsMenuManager.AddSeparator addSeparator(String a0) { return null; }
    default void removeChildContainers(CsMenuItemContainer a0) {}
    public static class AddAction {
        public void setForceText(Object a0) {}
    }
    public static class AddMenuWithAction {
        public CsMenuWithAction setForceSwitcher(Object a0) { return null; }
    }
    public static class AddSeparator {
        public void setForceText(Object a0) {}
        public void setForceText(boolean a0) {}
    }
}
