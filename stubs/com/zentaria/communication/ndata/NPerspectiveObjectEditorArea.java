// Stand-in for com.zentaria.communication.ndata.NPerspectiveObjectEditorArea: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NPerspectiveObjectEditorArea extends NAbstractPerspectiveObjectGroup {
    public NPerspectiveObjectView editorView;
    public List<NPerspectiveObjectView> singletonViews;
}
