// Stand-in for com.zentaria.widgets.menus.CsMenuSection (generated skeleton)
package com.zentaria.widgets.menus;


public class CsMenuSection {
    public void setEnabled(boolean a0) {}
    public void setText(String a0) {}
    public void setVisible(boolean a0) {}
}
