// Stand-in for com.zentaria.gui.views.DesktopDialog: the content, title and toolbar of one view or dialog
package com.zentaria.gui.views;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.gui.swt.SwtMenus;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsForm;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.CsPushButton;
import com.zentaria.widgets.CsToolBar;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.actions.CsActionContext;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.menus.CsMenuManager;
import com.zentaria.widgets.menus.CsToolBarManager;

public class DesktopDialog {
    private final String tag;
    private String description, windowDescription, toolBarName, defaultButton, cancelButton;
    private CsIcon icon, windowIcon;
    private DesktopWindow desktop;
    private CsContentPanel contentPanel;
    private CsActionManager actionManager;
    private CsMenuManager toolbarMenuManager;
    private int dialogWidth = -1, dialogHeight = -1;
    private boolean resizable;
    /** The part that last asked this dialog to update its toolbar. */
    public Object toolBarUpdater;

    public DesktopDialog(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /** The workbench view (secondary id) or window the dialog is shown in; the dialog's own tag unless overridden. */
    public String getContainerTag() {
        return tag;
    }

    protected CsContentPanel createContentPanel() {
        return new CsContentPanel(tag);
    }

    /** The content, created on first use. */
    public CsContentPanel getContentPanel() {
        if (contentPanel == null) {
            contentPanel = createContentPanel();
            contentPanel.setView(this);
        }
        return contentPanel;
    }

    public void preInit() {
    }

    /** Called by the view manager when it takes a new view: a framework dialog has no toolbar. */
    public void createToolBars(CsToolBarManager toolBarManager) {
    }

    public void preShow() {
    }

    public void onFocus() {
    }

    /** Called when the dialog is hidden; closing is true when the user closed it. */
    public void onHide(boolean closing) {
    }

    public void onHide() {
        onHide(false);
    }

    /** Drops the content; the next getContentPanel creates it again. */
    public void dispose() {
        contentPanel = null;
    }

    public CsWidget getWidget(String pathTag) {
        return getContentPanel().findWidget(pathTag);
    }

    public boolean hasWidget(String pathTag) {
        return getContentPanel().containsWidget(pathTag);
    }

    public CsForm getForm(String pathTag) {
        return (CsForm) getWidget(pathTag);
    }

    public CsToolBar getToolBar(String pathTag) {
        return (CsToolBar) getWidget(pathTag);
    }

    public CsPushButton getPushButton(String pathTag) {
        return getContentPanel().getPushButton(pathTag);
    }

    public String getKeyAcceleratorContext() {
        return getContainerTag();
    }

    public boolean isCloseBlocking() {
        return false;
    }

    public boolean showAsWindow() {
        return false;
    }

    public boolean onlyRefreshToolBarOnClientRefresh() {
        return false;
    }

    public DesktopWindow getDesktop() {
        return desktop;
    }

    public void setDesktop(DesktopWindow desktop) {
        this.desktop = desktop;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWindowDescription() {
        return windowDescription != null ? windowDescription : description;
    }

    public void setWindowDescription(String windowDescription) {
        this.windowDescription = windowDescription;
    }

    public CsIcon getIcon() {
        return icon;
    }

    public void setIcon(CsIcon icon) {
        this.icon = icon;
    }

    public CsIcon getWindowIcon() {
        return windowIcon;
    }

    public void setWindowIcon(CsIcon icon) {
        windowIcon = icon;
    }

    public CsActionManager getActionManager() {
        if (actionManager == null) {
            actionManager = new CsActionManager(new CsActionContext(CsActionContext.Type.g, tag));
        }
        return actionManager;
    }

    public void setActionManager(CsActionManager actionManager) {
        this.actionManager = actionManager;
    }

    public CsMenuManager getToolbarMenuManager() {
        return toolbarMenuManager;
    }

    public void setToolbarMenuManager(CsMenuManager menuManager) {
        toolbarMenuManager = menuManager;
    }

    public String getToolBarName() {
        return toolBarName;
    }

    public void setToolBarName(String name) {
        toolBarName = name;
    }

    /** Shows the toolbar menu again; the updater is the part that asks. */
    public void updateToolBars(Object updater) {
        toolBarUpdater = updater;
        updateViewToolbarFromMenu(toolBarName);
        SwtMenus.redraw();
    }

    protected void updateViewToolbarFromMenu(String menuTag) {
        toolBarName = menuTag;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public void setDialogSize(int width, int height) {
        dialogWidth = width;
        dialogHeight = height;
    }

    public void makeResizable() {
        resizable = true;
    }

    public boolean isResizable() {
        return resizable;
    }

    public String getDefaultButton() {
        return defaultButton;
    }

    public void setDefaultButton(String pathTag) {
        defaultButton = pathTag;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(String pathTag) {
        cancelButton = pathTag;
    }

    /** The stand-in puts no views on hold while the window changes mode: nothing to reset. */
    public static void resetOnHoldCounter() {
    }
}
