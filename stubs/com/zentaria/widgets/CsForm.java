// Stand-in for com.zentaria.widgets.CsForm (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.events.ICsSectionExpansionListener;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuManager;
import java.util.Set;

public class CsForm extends CsWidget {
    public CsForm(String a0, Object a1) {}
    public void addSection(CsWidget a0, Object a1, Object a2, CsMenuManager a3, CsActionManager a4, String a5, Object a6) {}
    public void addSectionExpansionListener(String a0, ICsSectionExpansionListener a1) {}
    public void cycleSection(boolean a0) {}
    public CsActionManager getActionManager(String a0) { return null; }
    public CsActionManager getSectionActionManager(String a0) { return null; }
    public CsMenuManager getSectionMenuManager(String a0) { return null; }
    public Set getSectionTags() { return null; }
    public Object getToolBarMenuManager() { return null; }
    public void hideAllEmptyExpanders() {}
    public void setSectionExpanded(String a0, boolean a1) {}
    public void setSectionExpanded(String a0, Boolean a1) {}
    public void setSectionMenu(String a0, CsMenu a1, CsActionManager a2) {}
    public void setSectionProperty(String a0, String a1) {}
    public void setSectionToolBar(String a0, CsMenu a1, CsActionManager a2) {}
    public void setSectionVisible(String a0, boolean a1) {}
    public void setToolBarMenuManager(CsMenuManager a0) {}
    protected CsForm() {}
}
