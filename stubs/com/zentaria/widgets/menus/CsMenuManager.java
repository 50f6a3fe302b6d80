// Stand-in for com.zentaria.widgets.menus.CsMenuManager (generated skeleton)
package com.zentaria.widgets.menus;

import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.interfaces.ICsMenuManager;
import java.util.List;

public class CsMenuManager implements ICsMenuManager {
    public CsMenuManager() {}
    public void addAction(String a0, String a1) {}
    public void addMenu(String a0, String a1, Object a2) {}
    public void addMenu(String a0, String a1, Object a2, String a3) {}
    public CsMenu addMenu(String a0, String a1, CsIcon a2, Object a3, int a4, boolean a5, CsMenuModifier a6) { return null; }
    public CsMenuSection addSection(String a0, String a1) { return null; }
    public CsMenu getMenu(String a0) { return null; }
    public CsMenuSection getMenuSection(String a0) { return null; }
    public List<CsMenu> getTopLevelMenus() { return null; }
    public void removeContainer(String a0) {}
}
