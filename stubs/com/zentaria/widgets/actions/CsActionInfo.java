// Stand-in for com.zentaria.widgets.actions.CsActionInfo (generated skeleton)
package com.zentaria.widgets.actions;


public class CsActionInfo {
    public CsActionInfo(String a0) {}
    public CsActionInfo(String a0, CsActionInfo.Type a1, Object a2) {}
    protected CsActionInfo() {}
    public static enum Type {
        ACTION;
    }
}
