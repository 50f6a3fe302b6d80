// Stand-in for com.zentaria.widgets.PerspectiveObjectGroupContainer: group of containers side by side
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.List;

public class PerspectiveObjectGroupContainer extends PerspectiveObject {
    protected final CsPerspective.Orientation orientation;
    protected final List<PerspectiveObject> children = new ArrayList<>();

    public PerspectiveObjectGroupContainer(String tag, CsPerspective.Orientation orientation, double relativeSize) {
        super(tag, relativeSize);
        this.orientation = orientation;
    }

    public CsPerspective.Orientation getOrientation() { return orientation; }

    @Override
    public List<PerspectiveObject> getChildren() { return children; }

    private <T extends PerspectiveObject> T add(T child) {
        children.add(child);
        return child;
    }

    public PerspectiveObjectGroupContainer addGroupContainer(String tag, CsPerspective.Orientation orientation, double relativeSize) {
        return add(new PerspectiveObjectGroupContainer(tag, orientation, relativeSize));
    }

    public PerspectiveObjectViewContainer addViewContainer(String tag, double relativeSize) {
        return add(new PerspectiveObjectViewContainer(tag, relativeSize));
    }

    public PerspectiveObjectEditorArea addEditorArea(String tag, PerspectiveObjectView[] singletonViews, PerspectiveObjectView editorView, double relativeSize) {
        return add(new PerspectiveObjectEditorArea(tag, singletonViews, editorView, relativeSize));
    }

    @Override
    public String toString() {
        return orientation + super.toString();
    }
}
