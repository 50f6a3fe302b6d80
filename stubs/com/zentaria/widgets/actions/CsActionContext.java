// Stand-in for com.zentaria.widgets.actions.CsActionContext (generated skeleton)
package com.zentaria.widgets.actions;


public class CsActionContext {
    public CsActionContext(CsActionContext.Type a0, Object a1) {}
    public CsActionContext(CsActionContext.Type a0, String a1) {}
    public CsActionContext(CsActionContext.Type a0, String a1, String a2) {}
    public CsActionContext.Type getType() { return null; }
    protected CsActionContext() {}
    public static enum Type {
        a, b, c, e, g, d, f, WIDGET, FORM, SECTION, WIDGET_PATH, MAIN;
    }
}
