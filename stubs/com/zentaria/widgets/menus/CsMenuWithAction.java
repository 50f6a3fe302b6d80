// Stand-in for com.zentaria.widgets.menus.CsMenuWithAction (generated skeleton)
package com.zentaria.widgets.menus;


public class CsMenuWithAction extends CsMenuItem {
    public void setEnabled(boolean a0) {}
    public void setForceText(Object a0) {}
    public void setVisible(Object a0) {}
}
