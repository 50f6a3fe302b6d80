// Stand-in for com.zentaria.widgets.CsSlider (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.widgets.events.ICsAdjustmentListener;

public class CsSlider extends CsProgressBar {
    public CsSlider(String a0, Object a1, Object a2, Object a3, int a4) {}
    public void addAdjustmentListener(ICsAdjustmentListener a0) {}
    public Object getValue() { return null; }
    public void setExtent(int a0) {}
    public void setMaximum(Object a0) {}
    public void setMinimum(Object a0) {}
    protected CsSlider() {}
}
