// Stand-in for com.zentaria.widgets.PerspectiveObjectViewContainer: a stack of views
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.List;

public class PerspectiveObjectViewContainer extends PerspectiveObject {
    private final List<PerspectiveObject> views = new ArrayList<>();
    private boolean standalone;

    public PerspectiveObjectViewContainer(String tag, double relativeSize) {
        super(tag, relativeSize);
    }

    @Override
    public List<PerspectiveObject> getChildren() { return views; }

    public PerspectiveObjectView addView(String viewTag) {
        PerspectiveObjectView view = new PerspectiveObjectView(viewTag);
        views.add(view);
        return view;
    }

    public boolean isStandalone() { return standalone; }
    public void setStandalone(boolean standalone) { this.standalone = standalone; }

    @Override
    public String toString() {
        return standalone + super.toString();
    }
}
