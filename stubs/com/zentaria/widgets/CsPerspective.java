// Stand-in for com.zentaria.widgets.CsPerspective (generated skeleton)
package com.zentaria.widgets;


public class CsPerspective {
    public CsPerspective(String a0, Object a1, Object a2) {}
    public PerspectiveObjectEditorArea addEditorArea(Object a0, PerspectiveObjectView[] a1, PerspectiveObjectView a2, Object a3) { return null; }
    public PerspectiveObjectGroupContainer addGroupContainer(Object a0, Object a1, Object a2) { return null; }
    public PerspectiveObjectViewContainer addViewContainer(Object a0, Object a1) { return null; }
    protected CsPerspective() {}
    public static class Orientation {
        public static Object valueOf(Object a0) { return null; }
    }
}
