// Stand-in for com.zentaria.communication.ndata.NPerspectiveObjectEditorArea (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NPerspectiveObjectEditorArea extends NAbstractPerspectiveObjectGroup {
    public NPerspectiveObjectView editorView;
    public List<Object> singletonViews;
}
