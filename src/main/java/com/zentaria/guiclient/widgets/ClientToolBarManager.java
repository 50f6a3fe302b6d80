package com.zentaria.guiclient.widgets;

import com.zentaria.widgets.menus.CsToolBarManager;

public class ClientToolBarManager extends CsToolBarManager {

  @Override
  protected void loadToolBar(String toolBarName) {
    // Tool bar contents are not loaded dynamically.
  }

}
