// Stand-in for the common part of the perspective layout objects: tag and sizes
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.List;

public abstract class PerspectiveObject {
    protected final String tag;
    protected final double relativeSize;
    protected int absoluteSize = -1;

    protected PerspectiveObject(String tag, double relativeSize) {
        this.tag = tag;
        this.relativeSize = relativeSize;
    }

    public String getTag() { return tag; }
    public double getRelativeSize() { return relativeSize; }
    public int getAbsoluteSize() { return absoluteSize; }
    public void setAbsoluteSize(int size) { absoluteSize = size; }

    // the objects inside this one
    public List<PerspectiveObject> getChildren() { return new ArrayList<>(); }

    // a perspective object with all its settings and children, as text (two perspectives are equal when it is)
    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + tag + "," + relativeSize + "," + absoluteSize + ")" + getChildren();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PerspectiveObject && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
