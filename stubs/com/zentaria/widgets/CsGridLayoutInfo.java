// Stand-in for com.zentaria.widgets.CsGridLayoutInfo (generated skeleton)
package com.zentaria.widgets;


public class CsGridLayoutInfo {
    public void setHorizontalIndent(int a0) {}
    public void setVerticalIndent(int a0) {}
}
