// Stand-in for com.zentaria.gui.views.DesktopDialog (generated skeleton)
package com.zentaria.gui.views;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsExtendedGridPanel;
import com.zentaria.widgets.CsForm;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsToolBar;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.menus.CsMenuManager;

public class DesktopDialog {
    public void onHide() {}
    public DesktopDialog(String a0) {}
    public Object toolBarUpdater;
    protected CsContentPanel createContentPanel() { return null; }
    public CsActionManager getActionManager() { return null; }
    public String getContainerTag() { return null; }
    public CsContentPanel getContentPanel() { return null; }
    public Object getDescription() { return null; }
    public DesktopWindow getDesktop() { return null; }
    public Object getDialogHeight() { return null; }
    public Object getDialogWidth() { return null; }
    public CsForm getForm(String a0) { return null; }
    public CsExtendedGridPanel getPushButton(String a0) { return null; }
    public String getTag() { return null; }
    public CsToolBar getToolBar(String a0) { return null; }
    public CsMenuManager getToolbarMenuManager() { return null; }
    public CsWidget getWidget(String a0) { return null; }
    public boolean hasWidget(String a0) { return false; }
    public boolean isCloseBlocking() { return false; }
    public void makeResizable() {}
    public void onFocus() {}
    public void preShow() {}
    public static void resetOnHoldCounter() {}
    public void setActionManager(CsActionManager a0) {}
    public void setCancelButton(Object a0) {}
    public void setDefaultButton(Object a0) {}
    public void setDescription(String a0) {}
    public void setDesktop(DesktopWindow a0) {}
    public void setDialogSize(Object a0, Object a1) {}
    public void setIcon(CsIcon a0) {}
    public void setToolBarName(String a0) {}
    public void setToolbarMenuManager(CsMenuManager a0) {}
    public void setWindowDescription(String a0) {}
    public void setWindowIcon(CsIcon a0) {}
    public boolean showAsWindow() { return false; }
    public void updateToolBars(Object a0) {}
    protected void updateViewToolbarFromMenu(String a0) {}
    protected DesktopDialog() {}
}
