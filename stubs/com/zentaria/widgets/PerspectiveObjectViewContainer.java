// Stand-in for com.zentaria.widgets.PerspectiveObjectViewContainer (generated skeleton)
package com.zentaria.widgets;


public class PerspectiveObjectViewContainer {
    public PerspectiveObjectView addView(Object a0) { return null; }
    public void setAbsoluteSize(Object a0) {}
    public void setStandalone(Object a0) {}
}
