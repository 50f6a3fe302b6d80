/*
 * Client view whose title, description, icon, dialog size, default buttons, toolbar and content
 * panel all come from an NView. The constructor applies the view's settings and puts the widget
 * converter into remote mode. createContentPanel converts the view's root panel into widgets, and
 * preShow updates that panel from the current view, turns remote mode off and rebuilds the
 * toolbar. setNView swaps in a newer NView with the same view and container tag, after which the
 * flag getters answer from the new data.
 */
package com.zentaria.guiclient.views;

import com.zentaria.communication.ndata.NMenu;
import com.zentaria.communication.ndata.NView;
import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.widgets.NWidgetToCs;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.menus.CsMenuManager;

public class ClientGenericViewInfo extends ClientViewInfo
{
  protected NView view;
  private String secondRowWindowDescription = null;

  public ClientGenericViewInfo(MainWindow mainWindow, NView view, boolean manuallyResized)
  {
    super(mainWindow, view.viewContainer, view.viewTag);
    // Remote mode stays on from construction until preShow turns it off after updating the panel
    // from the view.
    nWidgetToCs.setRunningRemote(true);
    setWindowDescription("#" + view.text);
    setDescription("#" + view.text);
    setSecondRowWindowDescription(view.description);
    if ((view.icon != null) && (view.icon.length() > 0)) setIcon(new CsIcon(view.icon));
    if (view.resizableDialog) makeResizable();
    // The view's stored width and height are applied only when the caller reports a manual resize.
    if (manuallyResized) setDialogSize(view.dialogWidth, view.dialogHeight);

    this.view = view;

    applyDefaultButtons(view);
  }

  protected CsContentPanel createContentPanel()
  {
    NWidgetToCs nWidgetToCs = getNWidgetToCs();
    CsContentPanel contentPanel = new CsContentPanel("client_view_info_main_panel");
    contentPanel.setPreferredSize(getDialogWidth(), getDialogHeight());
    contentPanel.setFill(3);
    // A container tag of "fullwindow" makes the panel fill the whole window.
    if ("fullwindow".equals(this.view.viewContainer)) contentPanel.setFullWindow(true);

    CsGridPanel gridPanel = nWidgetToCs.convertGridPanel(this.view.panel);
    if (this.view.panel.background != null) gridPanel.setBackground(NWidgetToCs.convertColor(this.view.panel.background));
    contentPanel.add(gridPanel, 0, 0);

    contentPanel.setPathTag(contentPanel.getTag());
    contentPanel.registerWidget(contentPanel, true);

    contentPanel.setBlockingMethod(ClientWidgetUtil.getBlockingMethod(this.view));

    return contentPanel;
  }

  public void setNView(NView view)
  {
    // Both tags must match the current view, or an exception is thrown before anything changes.
    // Only the texts, icon and default buttons are reapplied; resizing and dialog size stay as set
    // at construction, and a null or empty icon keeps the previous one.
    if (!this.view.viewTag.equals(view.viewTag)) throw new RuntimeException("Attempted to update views with different tags");
    if (!this.view.viewContainer.equals(view.viewContainer)) throw new RuntimeException("Attempted to update views with different container tags");

    this.view = view;

    setWindowDescription("#" + view.text);
    setDescription("#" + view.text);
    setSecondRowWindowDescription(view.description);

    if ((view.icon != null) && (view.icon.length() > 0)) setIcon(new CsIcon(view.icon));

    applyDefaultButtons(view);
  }

  public String getSecondRowWindowDescription()
  {
    return this.secondRowWindowDescription;
  }

  private void setSecondRowWindowDescription(String windowDescription)
  {
    this.secondRowWindowDescription = windowDescription;
  }

  private void applyDefaultButtons(NView view)
  {
    // A button is set only when the view names one, so a null leaves any earlier default or cancel
    // button in place.
    if (view.defaultButton != null) setDefaultButton(view.defaultButton);
    if (view.cancelButton != null) setCancelButton(view.cancelButton);
  }

  public void preShow()
  {
    NWidgetToCs nWidgetToCs = getNWidgetToCs();
    nWidgetToCs.updateContainer(getContentPanel(), this.view.panel);
    nWidgetToCs.setRunningRemote(false);

    CsActionManager actionManager = getActionManager();
    // Clearing the actions and replacing the toolbar menu manager before refilling keeps actions
    // from an earlier toolbar from lingering.
    actionManager.clear();
    setToolbarMenuManager(new CsMenuManager());
    fillToolBar(actionManager, getToolbarMenuManager());
  }

  public boolean isHorizontallyScrollable()
  {
    return this.view.horizontallyScrollable;
  }

  public boolean isVerticallyScrollable()
  {
    return this.view.verticallyScrollable;
  }

  protected String fillToolBar(CsActionManager actionManager, CsMenuManager toolBarMenuManager)
  {
    NMenu menu = this.view.toolBar;
    ClientWidgetUtil.addMenu(this.mainWindow, menu, actionManager, toolBarMenuManager, getContainerTag(), getViewTag(), ClientWidgetUtil.MenuLevel.DYNAMIC_MENU);
    // Returns the toolbar menu's full name, or null when the view has no toolbar.
    return menu != null ? menu.fullName : null;
  }

  public String getExtraViewTag()
  {
    return this.view.extraViewTag;
  }

  public boolean isCloseBlocking()
  {
    return this.view.blockingClose;
  }

  public boolean onlyRefreshToolBarOnClientRefresh()
  {
    return this.view.onlyRefreshToolBar;
  }

  public boolean isDocumentationView()
  {
    return this.view.documentation;
  }

  public boolean showAsWindow()
  {
    return this.view.showAsWindow;
  }
}
