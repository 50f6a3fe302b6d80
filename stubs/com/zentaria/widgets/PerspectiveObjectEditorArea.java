// Stand-in for com.zentaria.widgets.PerspectiveObjectEditorArea: the editor view with its singleton views
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PerspectiveObjectEditorArea extends PerspectiveObject {
    private final PerspectiveObjectView[] singletonViews;
    private final PerspectiveObjectView editorView;

    public PerspectiveObjectEditorArea(String tag, PerspectiveObjectView[] singletonViews, PerspectiveObjectView editorView, double relativeSize) {
        super(tag, relativeSize);
        this.singletonViews = singletonViews;
        this.editorView = editorView;
    }

    public PerspectiveObjectView getEditorView() { return editorView; }

    // the singleton views, then the editor view
    @Override
    public List<PerspectiveObject> getChildren() {
        List<PerspectiveObject> list = new ArrayList<>(Arrays.asList(singletonViews));
        list.add(editorView);
        return list;
    }
}
