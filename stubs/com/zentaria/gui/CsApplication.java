// Stand-in for com.zentaria.gui.CsApplication (generated skeleton)
package com.zentaria.gui;

import com.zentaria.widgets.interfaces.ICsMenuManager;
import com.zentaria.widgets.menus.CsRibbonAndMainMenuManager;
import java.io.StringWriter;
import java.util.List;

public class CsApplication {
    public CsApplication() {}
    public String[] appArgs;
    public void createRelaunchArgs() {}
    public CsRibbonAndMainMenuManager createRibbonAndMenuManager(DesktopWindow a0) { return null; }
    public ICsMenuManager createToolbarManager(DesktopWindow a0) { return null; }
    public void doDisplayHelp(StringWriter a0) {}
    public void doDisplayVersion(StringWriter a0) {}
    protected void doPostInit(DesktopWindow a0) {}
    public Object doStart(String[] a0) throws Exception { return null; }
    protected DesktopWindow getNewDesktopWindow(String a0) { return null; }
    protected DesktopWindow getNewRunApplicationDesktopWindow(DesktopWindow a0, String a1) { return null; }
    public String getProductName() { return null; }
    public List<DesktopWindow> getWindowManager() { return null; }
    public static void preloadPreferences() {}
    public void startApplication() {}
}
