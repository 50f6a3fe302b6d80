// Stand-in for com.zentaria.widgets.CsAbstractButton (generated skeleton)
package com.zentaria.widgets;


public class CsAbstractButton {
    public void setText(String a0) {}
}
