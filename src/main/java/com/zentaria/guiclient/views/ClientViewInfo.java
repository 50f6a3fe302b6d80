/*
 * Base for client views placed in a named container, joining a view tag, a container tag and an
 * NWidgetToCs built from both. When focused, it sends a ViewContainerActivateCommand and, except
 * in the canvas and help containers, schedules the help view for a topic chosen from the two tags.
 * Closing a view shown as a window, or one in the "dialog" container, runs a HideViewCommand.
 * Toolbars are built through the fillToolBar hook; preInit and sendViewActivatedCommand are
 * further points subclasses can override.
 */
package com.zentaria.guiclient.views;

import com.zentaria.gui.swt.GenericView;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.guiclient.ClientHelpManager;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.commands.HideViewCommand;
import com.zentaria.guiclient.commands.ViewContainerActivateCommand;
import com.zentaria.guiclient.widgets.NWidgetToCs;
import com.zentaria.widgets.EventQueueTask;
import com.zentaria.widgets.actions.CsActionContext;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsToolBarManager;

public abstract class ClientViewInfo extends DesktopDialog {
    private String containerTag;
    protected MainWindow mainWindow;
    protected NWidgetToCs nWidgetToCs;
    /**
     * Starts false; this class only stores it and returns it.
     */
    private boolean closeSilently;

    public ClientViewInfo(final MainWindow mainWindow, final String containerTag, final String viewTag) {
        super(viewTag);
        this.closeSilently = false;
        this.mainWindow = mainWindow;
        this.containerTag = containerTag;
        this.nWidgetToCs = new NWidgetToCs(mainWindow, this.containerTag, viewTag);
    }

    @Override
    public final String getContainerTag() {
        return this.containerTag;
    }

    public final String getViewTag() {
        return this.getTag();
    }

    public final NWidgetToCs getNWidgetToCs() {
        return this.nWidgetToCs;
    }

    /**
     * Empty by default.
     */
    public void preInit() {
    }
    
    @Override
    public void onFocus() {
        super.onFocus();
        // The activation command is handed to the display as a callback rather than run inline.
        mainWindow.getDisplay().a(() -> {
            sendViewActivatedCommand();
        });
        String helpTag;
        // Help topic: no help for "canvasview" or "helpview"; the container tag for "settings",
        // "fullwindow" and "modeltree"; otherwise the view tag. For example, a view in "settings"
        // shows help for "settings".
        if ("canvasview".equals(containerTag) || "helpview".equals(containerTag)) {
            return;
        } else if (containerTag.equals("settings") ||
                containerTag.equals("fullwindow") ||
                containerTag.equals("modeltree")) {
            helpTag = containerTag;
        } else {
            helpTag = getTag();
        }
        // helpTag is assigned exactly once on each path, which lets the anonymous task capture it.
        mainWindow.getDisplay().invokeLater(new EventQueueTask() {
            @Override
            public void runTask() {
                ClientHelpManager.showHelpView(mainWindow, helpTag, true, true);
            }
        });
    }
    
    protected void sendViewActivatedCommand() {
        this.mainWindow.getCommandManager().run(new ViewContainerActivateCommand(this.mainWindow, this.containerTag));
    }

    /**
     * The action manager is installed before fillToolBar reads it back; the menu manager is filled
     * by fillToolBar and then installed, and the returned string becomes the toolbar name.
     */
    public final void createToolBars(final CsToolBarManager toolBarManager) {
        final CsActionContext context = new CsActionContext(CsActionContext.Type.g, this.getTag());
        this.setActionManager(new CsActionManager(context));
        final CsMenuManager menuManager = new CsMenuManager();
        this.setToolBarName(this.fillToolBar(this.getActionManager(), menuManager));
        this.setToolbarMenuManager(menuManager);
    }

    /**
     * Returns null by default.
     */
    protected String fillToolBar(final CsActionManager csActionManager, final CsMenuManager csMenuManager) {
        return null;
    }

    @Override
    protected void updateViewToolbarFromMenu(String selectedMenuTag) {
        // Ignore updates coming from a toolbar updater that belongs to another view.
        if (toolBarUpdater instanceof GenericView) {
            // Updaters that are not a GenericView, or whose view info is this view, fall through
            // to the superclass.
            GenericView broadcastSender = (GenericView) toolBarUpdater;
            Object senderViewInfo = broadcastSender.getViewInfo();
            if (senderViewInfo != this) {
                return;
            }
        }
        super.updateViewToolbarFromMenu(selectedMenuTag);
    }

    public boolean isCloseSilently() {
        return this.closeSilently;
    }

    public void setCloseSilently(final boolean closeSilently) {
        this.closeSilently = closeSilently;
    }

    /**
     * Key accelerators are scoped by container tag, so all views in a container share a context.
     */
    public String getKeyAcceleratorContext() {
        return this.getContainerTag();
    }

    public void onHide(final boolean closing) {
        // The null check on containerTag comes first, so a missing tag simply skips the "dialog"
        // test; nothing happens unless closing is true.
        if (closing && (this.showAsWindow() || (this.containerTag != null && this.containerTag.equals("dialog")))) {
            final HideViewCommand command = new HideViewCommand(this.mainWindow, this.getTag());
            this.mainWindow.getCommandManager().run(command);
        }
    }
}
