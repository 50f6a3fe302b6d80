package com.zentaria.guiclient.actions;

import com.zentaria.widgets.actions.CsActionManager;
import com.zentaria.widgets.menus.CsMenuManager;

/**
 * Objects that implement this contribute actions to a control.
 */
public interface ActionContributor {

  /**
   * Adds the actions to the main window's action manager.
   * 
   * @param actionManager the manager of the actions
   */
  public void addMainActions(CsActionManager actionManager);

  /**
   * Configures the menu items for all of the actions in the contributor.
   * 
   * @param menuManager the provider of all of the menu items
   */
  public void addMenuItems(CsMenuManager menuManager);
  
}
