// Stand-in for com.zentaria.widgets.actions.CsActionContext: where the actions of an action manager live
package com.zentaria.widgets.actions;

public class CsActionContext {
    public enum Type {
        a, b, c, e, g, d, f, WIDGET, FORM, SECTION, WIDGET_PATH, MAIN
    }

    private final Type type;
    private final String tag;
    private final String pathTag;

    public CsActionContext(Type type, String tag) {
        this(type, tag, null);
    }

    public CsActionContext(Type type, String tag, String pathTag) {
        this.type = type;
        this.tag = tag;
        this.pathTag = pathTag;
    }

    public Type getType() { return type; }

    public String getTag() { return tag; }

    public String getPathTag() { return pathTag; }
}
