// Stand-in for com.zentaria.widgets.CsStateButton (generated skeleton)
package com.zentaria.widgets;


public class CsStateButton {
    public void setSelected(boolean a0) {}
}
