// Stand-in for com.zentaria.widgets.PerspectiveObjectGroupContainer (generated skeleton)
package com.zentaria.widgets;


public class PerspectiveObjectGroupContainer {
    public PerspectiveObjectEditorArea addEditorArea(Object a0, PerspectiveObjectView[] a1, PerspectiveObjectView a2, Object a3) { return null; }
    public PerspectiveObjectGroupContainer addGroupContainer(Object a0, Object a1, Object a2) { return null; }
    public PerspectiveObjectViewContainer addViewContainer(Object a0, Object a1) { return null; }
    public void setAbsoluteSize(Object a0) {}
}
