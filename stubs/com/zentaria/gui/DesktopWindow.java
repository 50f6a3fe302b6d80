// Stand-in for com.zentaria.gui.DesktopWindow (generated skeleton)
package com.zentaria.gui;

import com.zentaria.widgets.CsWindow;

import com.zentaria.gui.license.LicenseConnectionListener;
import com.zentaria.gui.swt.SWTDesktop;
import com.zentaria.guiclient.ClientViewManager;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsToolkitDisplay;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.events.CsDesktopToolbar;
import com.zentaria.widgets.interfaces.ICsStatusLineManager;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuManager;

public class DesktopWindow {
    public DesktopWindow(String a0, String a1, CsApplication a2) {}
    public SWTDesktop toolkitDesktop;
    public void activateDialog(String a0) {}
    public void addDesktopListener(LicenseConnectionListener a0) {}
    public void close() {}
    public void cycleView(boolean a0) {}
    public void doAction(String a0) {}
    public boolean fireDesktopAboutToCloseListeners() { return false; }
    public void fireDesktopClosing() {}
    public CsActionManager getActionManager() { return null; }
    public CsApplication getApplication() { return null; }
    public CsToolkitDisplay getDisplay() { return null; }
    public int getHeight() { return 0; }
    public int getLeft() { return 0; }
    public CsMenuManager getMainToolbarManager() { return null; }
    public CsMenuManager getMenuManager() { return null; }
    public CsWindow getNativeWindow() { return null; }
    public PerspectiveManager getPerspectiveManager() { return null; }
    public ICsStatusLineManager getStatusLineManager() { return null; }
    public String getTag() { return null; }
    public int getTop() { return 0; }
    public ClientViewManager getViewManager() { return null; }
    public int getWidth() { return 0; }
    public void handleException(Throwable a0) {}
    public boolean isBlocked() { return false; }
    public boolean isMaximized() { return false; }
    public void postShowInit() {}
    public void reTag(Object a0, CsApplication a1) {}
    public void refreshMainMenu() {}
    public void refreshMainToolBar() {}
    public void removeMainMenuBar() {}
    public void reset() {}
    public void selectMainToolBar(String a0) {}
    public void setBlocked(boolean a0, boolean a1) {}
    public void setDesktopPosition(int a0, int a1) {}
    public void setDesktopSize(int a0, int a1, boolean a2) {}
    public void setDirty(boolean a0) {}
    public void setFocusToView(String a0, String a1) {}
    public void setIcon(CsIcon a0) {}
    public void setMainToolBarButtonLabelStyle(int a0) {}
    public void setMainToolBarDisplayMode(CsDesktopToolbar.DisplayMode a0) {}
    public void setMainToolBarDisplayMode(Object a0) {}
    public void setMainToolBarEnabled(String[] a0, Boolean[] a1) {}
    public void setMainToolBarEnabled(Object a0, Boolean[] a1) {}
    public void setMainToolBarGroupVisible(String a0, boolean a1) {}
    public void setMainToolBarGroupVisible(String a0, Boolean a1) {}
    public void setMainToolBarTitle(String a0, String a1) {}
    public void setMainToolBarVisible(String[] a0, Boolean[] a1) {}
    public void setMainToolBarVisible(Object a0, Boolean[] a1) {}
    public void setMaximized(boolean a0) {}
    public void setRedraw(boolean a0) {}
    public void setSizeBg(int a0, int a1) {}
    public void setTitle(String a0) {}
    public boolean showPerspective(PerspectiveManager.PerspectiveID a0, boolean a1) { return false; }
    public void updateMainMenu(CsMenu[] a0) {}
    public void updateMainToolBar(Object a0, boolean a1) {}
    public void updateMainToolBarIfDirty(boolean a0) {}
    protected DesktopWindow() {}
}
