// Stand-in for com.zentaria.widgets.PerspectiveObjectEditorArea (generated skeleton)
package com.zentaria.widgets;


public class PerspectiveObjectEditorArea {
    public void setAbsoluteSize(Object a0) {}
}
