// Stand-in for com.zentaria.widgets.menus.CsMenuAction (generated skeleton)
package com.zentaria.widgets.menus;


public class CsMenuAction extends CsMenuItem {
}
