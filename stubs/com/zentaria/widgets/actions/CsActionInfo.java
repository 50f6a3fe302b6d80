// Stand-in for com.zentaria.widgets.actions.CsActionInfo: names an action (by its tag) in an action manager
package com.zentaria.widgets.actions;

import com.zentaria.util.classes.WidgetBlockingMethod;

public class CsActionInfo {
    public enum Type {
        ACTION
    }

    private final String id;
    private final Type type;
    private final WidgetBlockingMethod blockingMethod;

    public CsActionInfo(String id) {
        this(id, Type.ACTION, null);
    }

    public CsActionInfo(String id, Type type, WidgetBlockingMethod blockingMethod) {
        this.id = id;
        this.type = type;
        this.blockingMethod = blockingMethod;
    }

    public String getId() { return id; }

    public Type getType() { return type; }

    public WidgetBlockingMethod getBlockingMethod() { return blockingMethod; }

    @Override
    public boolean equals(Object o) { return o instanceof CsActionInfo && id.equals(((CsActionInfo) o).id); }

    @Override
    public int hashCode() { return id.hashCode(); }
}
