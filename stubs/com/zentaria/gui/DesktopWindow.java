// Stand-in for com.zentaria.gui.DesktopWindow: the workbench window of a desktop with its managers, main toolbar state and listeners
package com.zentaria.gui;

import com.zentaria.gui.license.LicenseConnectionListener;
import com.zentaria.gui.swt.SWTDesktop;
import com.zentaria.gui.swt.SwtMenus;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsToolkitDisplay;
import com.zentaria.widgets.CsWindow;
import com.zentaria.widgets.actions.CsActionContext;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.events.CsDesktopToolbar;
import com.zentaria.widgets.interfaces.ICsStatusLineManager;
import com.zentaria.widgets.menus.CsMenu;
import com.zentaria.widgets.menus.CsMenuManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class DesktopWindow {
    private String tag;
    private final String title;
    private final CsApplication application;
    public SWTDesktop toolkitDesktop;
    private ViewManager viewManager;
    private PerspectiveManager perspectiveManager;
    private CsActionManager actionManager;
    private CsMenuManager menuManager, mainToolbarManager;
    private final DesktopStatusLine statusLine = new DesktopStatusLine();
    private final List<LicenseConnectionListener> desktopListeners = new ArrayList<>();
    private boolean blocked, dirty, maximized, toolBarDirty;
    private int left, top, width = 1024, height = 768;
    private String windowTitle;
    private CsIcon icon;
    private CsMenu[] mainMenus = new CsMenu[0];
    /** Main toolbar state by toolbar or group name. */
    public final Map<String, Boolean> toolBarEnabled = new HashMap<>(), toolBarVisible = new HashMap<>(),
            groupVisible = new HashMap<>();
    public final Map<String, String> toolBarTitles = new HashMap<>();
    private String selectedToolBar;
    private CsDesktopToolbar.DisplayMode displayMode;

    public DesktopWindow(String tag, String title, CsApplication application) {
        this.tag = tag;
        this.title = title;
        this.application = application;
        application.getWindowManager().add(this);
    }

    public String getTag() {
        return tag;
    }

    /** The server gave the desktop its tag. */
    public void reTag(String newTag, CsApplication application) {
        tag = newTag;
    }

    public CsApplication getApplication() {
        return application;
    }

    public CsToolkitDisplay getDisplay() {
        return CsToolkitDisplay.getInstance();
    }

    protected ViewManager createViewManager() {
        return new ViewManager(this);
    }

    protected PerspectiveManager createPerspectiveManager() {
        return new PerspectiveManager();
    }

    protected CsActionManager createActionManager() {
        return new CsActionManager(new CsActionContext(CsActionContext.Type.MAIN, tag));
    }

    public ViewManager getViewManager() {
        if (viewManager == null) {
            viewManager = createViewManager();
        }
        return viewManager;
    }

    public PerspectiveManager getPerspectiveManager() {
        if (perspectiveManager == null) {
            perspectiveManager = createPerspectiveManager();
        }
        return perspectiveManager;
    }

    public CsActionManager getActionManager() {
        if (actionManager == null) {
            actionManager = createActionManager();
        }
        return actionManager;
    }

    public CsMenuManager getMenuManager() {
        if (menuManager == null) {
            menuManager = application.createRibbonAndMenuManager(this).getMenuManager();
        }
        return menuManager;
    }

    public CsMenuManager getMainToolbarManager() {
        if (mainToolbarManager == null) {
            mainToolbarManager = (CsMenuManager) application.createToolbarManager(this);
        }
        return mainToolbarManager;
    }

    public ICsStatusLineManager getStatusLineManager() {
        return statusLine;
    }

    private static boolean workbench() {
        return PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench().getWorkbenchWindowCount() > 0;
    }

    /** Runs on the workbench window's shell, if there is one. */
    private void onShell(Consumer<Shell> task) {
        if (workbench()) {
            PlatformUI.getWorkbench().getDisplay().syncExec(() -> task.accept(PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell()));
        }
    }

    /** The workbench window's shell as a window (null without a workbench). */
    public CsWindow getNativeWindow() {
        Shell[] found = new Shell[1];
        onShell(shell -> found[0] = shell);
        return new CsWindow(tag, windowTitle) {
            {
                shell = found[0];
            }
        };
    }

    /** After the window opened: the perspectives are shown in the workbench from now on, with the menus and the ribbon. */
    public void postShowInit() {
        getPerspectiveManager().setActive(true);
        setTitle(windowTitle);
        onShell(shell -> SwtMenus.install(shell, this));
    }

    /** Shows the perspective in the workbench page. */
    public boolean showPerspective(PerspectiveManager.PerspectiveID id, boolean isStartUp) {
        getPerspectiveManager().setCurrentPerspective(id);
        if (!workbench()) {
            return true;
        }
        IPerspectiveDescriptor descriptor = PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId(id.getId());
        if (descriptor == null) {
            return false;
        }
        getViewManager().relayout(page -> page.setPerspective(descriptor));
        return true;
    }

    /** Runs a desktop action: "resetdesktop" resets the workbench page's perspective. */
    public void doAction(String action) {
        if ("resetdesktop".equals(action) && workbench()) {
            getViewManager().relayout(IWorkbenchPage::resetPerspective);
        }
    }

    /** Brings a shown dialog's shell (or the view of that tag) to the front. */
    public void activateDialog(String viewTag) {
        DesktopDialog d = getViewManager().getView(viewTag);
        if (d != null) {
            setFocusToView(d.getContainerTag(), viewTag);
        }
    }

    public void setFocusToView(String containerTag, String viewTag) {
        if (workbench()) {
            PlatformUI.getWorkbench().getDisplay().syncExec(() -> {
                IWorkbenchPage page = PlatformUI.getWorkbench().getWorkbenchWindows()[0].getActivePage();
                if (page.findViewReference(com.zentaria.gui.swt.GenericView.ID, containerTag) != null) {
                    page.activate(page.findViewReference(com.zentaria.gui.swt.GenericView.ID, containerTag).getPart(true));
                }
            });
        } else {
            DesktopDialog d = getViewManager().getView(viewTag);
            if (d != null) {
                d.onFocus();
            }
        }
    }

    /** Activates the next (or previous) open workbench view. */
    public void cycleView(boolean forward) {
        if (workbench()) {
            PlatformUI.getWorkbench().getDisplay().syncExec(() -> {
                IWorkbenchPage page = PlatformUI.getWorkbench().getWorkbenchWindows()[0].getActivePage();
                org.eclipse.ui.IViewReference[] refs = page.getViewReferences();
                int i = java.util.Arrays.asList(refs).indexOf(page.getActivePartReference());
                if (refs.length > 0) {
                    page.activate(refs[Math.floorMod(i + (forward ? 1 : -1), refs.length)].getPart(true));
                }
            });
        }
    }

    public void addDesktopListener(LicenseConnectionListener listener) {
        desktopListeners.add(listener);
    }

    /** Asked before the window closes: true when it may close. */
    public boolean fireDesktopAboutToClose() {
        return fireDesktopAboutToCloseListeners();
    }

    public boolean fireDesktopAboutToCloseListeners() {
        for (LicenseConnectionListener listener : new ArrayList<>(desktopListeners)) {
            if (!listener.confirmClose(this)) {
                return false;
            }
        }
        return true;
    }

    public void fireDesktopClosing() {
        new ArrayList<>(desktopListeners).forEach(listener -> listener.onWindowClosed(this));
        desktopListeners.clear();
    }

    /** Closes the window (and with the last window the workbench). */
    public void close() {
        fireDesktopClosing();
        application.getWindowManager().remove(this);
        if (workbench()) {
            PlatformUI.getWorkbench().getDisplay().asyncExec(() -> PlatformUI.getWorkbench().close());
        }
    }

    /** Back to the state after start: dialogs closed, no blocking. */
    public void reset() {
        blocked = false;
        getViewManager().closeOpenDialogs();
    }

    public void handleException(Throwable t) {
        getViewManager().displayError(t, this);
    }

    public boolean isBlocked() {
        return blocked;
    }

    /** Blocks user input while a command runs; the workbench shell is disabled meanwhile. */
    public void setBlocked(boolean blocked, boolean showBusy) {
        this.blocked = blocked;
        onShell(shell -> shell.setEnabled(!blocked));
    }

    public void setTitle(String windowTitle) {
        this.windowTitle = windowTitle;
        String name = application.getProductName();
        String text = windowTitle == null || windowTitle.isEmpty() ? name : name + " - " + windowTitle + (dirty ? "*" : "");
        onShell(shell -> shell.setText(text));
    }

    public String getTitle() {
        return windowTitle;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        setTitle(windowTitle);
    }

    public CsIcon getIcon() {
        return icon;
    }

    public void setIcon(CsIcon icon) {
        this.icon = icon;
    }

    public int getLeft() {
        onShell(shell -> left = shell.getBounds().x);
        return left;
    }

    public int getTop() {
        onShell(shell -> top = shell.getBounds().y);
        return top;
    }

    public int getWidth() {
        onShell(shell -> width = shell.getBounds().width);
        return width;
    }

    public int getHeight() {
        onShell(shell -> height = shell.getBounds().height);
        return height;
    }

    public boolean isMaximized() {
        onShell(shell -> maximized = shell.getMaximized());
        return maximized;
    }

    public void setMaximized(boolean maximized) {
        this.maximized = maximized;
        onShell(shell -> shell.setMaximized(maximized));
    }

    public void setDesktopPosition(int left, int top) {
        this.left = left;
        this.top = top;
        onShell(shell -> shell.setLocation(left, top));
    }

    /** Sets the window size, centered on the screen if asked. */
    public void setDesktopSize(int width, int height, boolean centered) {
        this.width = width;
        this.height = height;
        onShell(shell -> {
            shell.setSize(width, height);
            if (centered) {
                Rectangle screen = shell.getMonitor().getClientArea();
                shell.setLocation(screen.x + (screen.width - width) / 2, screen.y + (screen.height - height) / 2);
            }
        });
    }

    /** Sets the size without bringing the window to the front. */
    public void setSizeBg(int width, int height) {
        setDesktopSize(width, height, false);
    }

    public void setRedraw(boolean redraw) {
        onShell(shell -> shell.setRedraw(redraw));
    }

    public CsMenu[] getMainMenus() {
        return mainMenus;
    }

    public void updateMainMenu(CsMenu[] menus) {
        mainMenus = menus;
        SwtMenus.redraw();
    }

    public void removeMainMenuBar() {
        mainMenus = new CsMenu[0];
        SwtMenus.redraw();
    }

    public void refreshMainMenu() {
        toolBarDirty = true;
        SwtMenus.redraw();
    }

    public void refreshMainToolBar() {
        toolBarDirty = true;
        SwtMenus.redraw();
    }

    /** The main toolbar shows these toolbars (all visible and enabled unless set otherwise). */
    public void updateMainToolBar(Object[] toolBarNames, boolean clear) {
        if (clear) {
            toolBarVisible.clear();
            toolBarEnabled.clear();
        }
        for (Object name : toolBarNames) {
            toolBarVisible.putIfAbsent((String) name, true);
            toolBarEnabled.putIfAbsent((String) name, true);
        }
        toolBarDirty = true;
    }

    /** Whether the main toolbar changed since it was last shown. */
    public boolean isMainToolBarDirty() {
        return toolBarDirty;
    }

    public void updateMainToolBarIfDirty(boolean force) {
        toolBarDirty = false;
        SwtMenus.redraw();
    }

    public void setMainToolBarEnabled(Object[] toolBarNames, Boolean[] enabled) {
        for (int i = 0; i < toolBarNames.length; i++) {
            toolBarEnabled.put((String) toolBarNames[i], enabled[i]);
        }
        toolBarDirty = true;
    }

    public void setMainToolBarVisible(Object[] toolBarNames, Boolean[] visible) {
        for (int i = 0; i < toolBarNames.length; i++) {
            toolBarVisible.put((String) toolBarNames[i], visible[i]);
        }
        toolBarDirty = true;
    }

    public void setMainToolBarGroupVisible(String group, boolean visible) {
        groupVisible.put(group, visible);
        SwtMenus.redraw();
    }

    public void setMainToolBarTitle(String toolBarName, String title) {
        toolBarTitles.put(toolBarName, title);
    }

    public void selectMainToolBar(String toolBarName) {
        selectedToolBar = toolBarName;
    }

    public String getSelectedMainToolBar() {
        return selectedToolBar;
    }

    public CsDesktopToolbar.DisplayMode getMainToolBarDisplayMode() {
        return displayMode;
    }

    public void setMainToolBarDisplayMode(CsDesktopToolbar.DisplayMode mode) {
        displayMode = mode;
    }

    /** Icons only (0) or icons and text (1): the stand-in ribbon shows the text (or the icon) either way. */
    public void setMainToolBarButtonLabelStyle(int style) {
    }
}
