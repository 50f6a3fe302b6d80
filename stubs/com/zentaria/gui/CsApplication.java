// Stand-in for com.zentaria.gui.CsApplication: the Equinox application: command line, then the workbench with the desktop window
package com.zentaria.gui;

import com.zentaria.util.preferences.PreferenceStore;
import com.zentaria.widgets.interfaces.ICsMenuManager;
import com.zentaria.widgets.menus.CsRibbonAndMainMenuManager;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class CsApplication implements IApplication {
    public String[] appArgs = new String[0];
    private final List<DesktopWindow> windows = new ArrayList<>();

    @Override
    public Object start(IApplicationContext context) throws Exception {
        String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
        return doStart(args != null ? args : new String[0]);
    }

    @Override
    public void stop() {
        if (PlatformUI.isWorkbenchRunning()) {
            PlatformUI.getWorkbench().getDisplay().syncExec(() -> PlatformUI.getWorkbench().close());
        }
    }

    public Object doStart(String[] args) throws Exception {
        appArgs = args;
        startApplication();
        return IApplication.EXIT_OK;
    }

    public String getProductName() {
        return "";
    }

    /** The open desktop windows. */
    public List<DesktopWindow> getWindowManager() {
        return windows;
    }

    /**
     * Reads the command line: -help and -version print and end; -open, -edit, -run &lt;file&gt; set the properties
     * cs.open, cs.edit, cs.run; other arguments are left to the platform. Then runs the workbench; a restart
     * request sets cs.restart.
     */
    public void startApplication() {
        for (int i = 0; i < appArgs.length; i++) {
            String arg = appArgs[i];
            if (arg.equals("-help")) {
                doDisplayHelp(new StringWriter());
                return;
            } else if (arg.equals("-version")) {
                StringWriter sw = new StringWriter();
                Bundle bundle = FrameworkUtil.getBundle(getClass());
                sw.write(getProductName() + " " + (bundle != null ? bundle.getVersion() : "(development)"));
                doDisplayVersion(sw);
                return;
            } else if ((arg.equals("-open") || arg.equals("-edit") || arg.equals("-run")) && i + 1 < appArgs.length) {
                System.setProperty("cs." + arg.substring(1), appArgs[++i]);
            }
        }
        Display display = PlatformUI.createDisplay();
        try {
            if (PlatformUI.createAndRunWorkbench(display, new Advisor()) == PlatformUI.RETURN_RESTART) {
                System.setProperty("cs.restart", "on");
            }
        } finally {
            display.dispose();
        }
    }

    /** The arguments a relaunch gets (eclipse.exitdata): the same command line. */
    public void createRelaunchArgs() {
        System.setProperty("eclipse.exitdata", String.join("\n", appArgs));
    }

    public static void preloadPreferences() {
        PreferenceStore.getInstance().getProperties(true);
    }

    protected DesktopWindow getNewDesktopWindow(String model) {
        return new DesktopWindow("desktop", model, this);
    }

    protected DesktopWindow getNewRunApplicationDesktopWindow(DesktopWindow desktop, String model) {
        return getNewDesktopWindow(model);
    }

    public ICsMenuManager createToolbarManager(DesktopWindow window) {
        return new com.zentaria.widgets.menus.CsMenuManager();
    }

    public CsRibbonAndMainMenuManager createRibbonAndMenuManager(DesktopWindow window) {
        return new CsRibbonAndMainMenuManager(new com.zentaria.widgets.menus.CsMenuManager(),
                new com.zentaria.widgets.menus.CsRibbonAndMainMenuInfo());
    }

    /** Called once the desktop window is shown. */
    protected void doPostInit(DesktopWindow window) {
    }

    public void doDisplayHelp(StringWriter sw) {
        System.out.println(sw);
    }

    public void doDisplayVersion(StringWriter sw) {
        System.out.println(sw);
    }

    private class Advisor extends WorkbenchAdvisor {
        @Override
        public String getInitialWindowPerspectiveId() {
            return PerspectiveManager.PerspectiveID.DEFAULT.getId();
        }

        @Override
        public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
            return new WorkbenchWindowAdvisor(configurer) {
                @Override
                public void preWindowOpen() {
                    configurer.setShowStatusLine(true);
                    configurer.setInitialSize(new Point(1024, 768));
                    configurer.setTitle(getProductName());
                }

                @Override
                public void postWindowOpen() {
                    DesktopStatusLine.workbenchStatusLine = configurer.getActionBarConfigurer().getStatusLineManager();
                }

                /** The user closes the window: the desktop decides (it may ask the server first). */
                @Override
                public boolean preWindowShellClose() {
                    return windows.stream().allMatch(DesktopWindow::fireDesktopAboutToClose);
                }
            };
        }

        @Override
        public void postStartup() {
            String run = System.getProperty("cs.run");
            DesktopWindow window = run != null ? getNewRunApplicationDesktopWindow(null, run)
                    : getNewDesktopWindow(System.getProperty("cs.open", System.getProperty("cs.edit")));
            window.postShowInit();
            doPostInit(window);
        }

        @Override
        public boolean preShutdown() {
            return windows.stream().allMatch(DesktopWindow::fireDesktopAboutToClose);
        }

        @Override
        public void postShutdown() {
            new ArrayList<>(windows).forEach(DesktopWindow::fireDesktopClosing);
        }

        @Override
        public void eventLoopException(Throwable t) {
            if (windows.isEmpty() || windows.get(0).toolkitDesktop == null) {
                super.eventLoopException(t);
            } else {
                windows.get(0).toolkitDesktop.handleException(t);
            }
        }
    }
}
