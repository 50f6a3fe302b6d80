// Stand-in for com.zentaria.widgets.CsDivider (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.util.methods.ColorBase;

public class CsDivider extends CsWidget {
    public CsDivider(Object a0, Object a1) {}
    public CsGridLayoutInfo getGridLayoutInfo() { return null; }
    public void setForceVerticalUserControl() {}
    public void setLineColor(ColorBase a0) {}
    public void setText(String a0) {}
    public void setThickness(int a0) {}
    public void setVertical() {}
    protected CsDivider() {}
}
