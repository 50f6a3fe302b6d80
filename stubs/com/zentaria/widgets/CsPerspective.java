// Stand-in for com.zentaria.widgets.CsPerspective: the layout of a perspective, a tree of containers and views
package com.zentaria.widgets;

public class CsPerspective extends PerspectiveObjectGroupContainer {
    private final boolean fixed;

    public CsPerspective(String id, Orientation orientation, boolean fixed) {
        super(id, orientation, 1);
        this.fixed = fixed;
    }

    public String getId() { return tag; }
    public boolean isFixed() { return fixed; }

    @Override
    public String toString() {
        return fixed + super.toString();
    }

    public static enum Orientation {
        HORIZONTAL, VERTICAL;
    }
}
