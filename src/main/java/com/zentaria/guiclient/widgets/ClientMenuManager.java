/*
 * Builds a popup context menu on demand by asking the server model for its contents. When a menu
 * is loaded and the caller is a tree, the tree's current selection is sent first as a select
 * command. A model entity command is then run and waited on. If the answer carries a menu, the
 * shared action manager is emptied and the menu's items are added under its full name.
 */
package com.zentaria.guiclient.widgets;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.guiclient.ClientWidgetUtil;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.guiclient.commands.ClientWidgetTreeChangeCommand;
import com.zentaria.guiclient.commands.ModelEntityCommand;
import com.zentaria.widgets.CsDisplayTable;
import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsWidget;
import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.menus.CsDynamicContextMenuManager;

/**
 * Popup context menu whose contents are loaded from the server model
 * dynamically.
 */
public class ClientMenuManager extends CsDynamicContextMenuManager {

  private MainWindow mainWindow;
  private CsActionManager actionManager;

  private final CsWidget widget;
  private String widgetTag;
  private String dataTag;

  /**
   * @param caller
   *          The widget which is causing the menu to pop up.
   * @param actionManager
   *          action manager required to create a menu.
   */
  public ClientMenuManager(CsWidget caller, String widgetTag, String dataTag, MainWindow mainWindow,
      CsActionManager actionManager) {
    this.widget = caller;
    this.mainWindow = mainWindow;
    this.actionManager = actionManager;
    this.widgetTag = widgetTag;
    this.dataTag = dataTag;
  }

  @Override
  protected void loadMenu(String menuName) {
    
    // For a tree caller, the selection command is started with run, which is not waited on, before
    // the blocking menu request below.
    if (widget instanceof CsTree) {
      // set selection:
      ClientWidgetTreeChangeCommand command =
          new ClientWidgetTreeChangeCommand(this.mainWindow, this.widgetTag, this.dataTag,
              ClientWidgetTreeChangeCommand.ChangeType.SELECT, ((CsTree) widget).getSelection());
      this.mainWindow.getCommandManager().run(command);
    }
    
    ModelEntityCommand command = new ModelEntityCommand(this.widgetTag, menuName, null,
        this.dataTag, !(this.widget instanceof CsDisplayTable), this.mainWindow);
    CommandAnswer ans = this.mainWindow.getCommandManager().runAndWait(command);
    // With no menu in the answer, the action manager and any earlier menu contents are left
    // untouched.
    if (ans.menu != null) {
      // Clearing here drops the actions registered for any previous popup before the new items add
      // theirs.
      this.actionManager.clear();
      addMenu(ans.menu.fullName, "", null);
      ClientWidgetUtil.addMenuItems(this.mainWindow, this, this.actionManager, ans.menu.fullName,
          ans.menu, null, this.dataTag, ClientWidgetUtil.MenuLevel.EXISTING_MENU);
    }
  }
}
