// Stand-in for com.zentaria.widgets.actions.CsActionManager (generated skeleton)
package com.zentaria.widgets.actions;

import com.zentaria.gui.DesktopAction;

public class CsActionManager {
    public CsActionManager(CsActionContext a0) {}
    public void addAction(CsAction a0) {}
    public void addAction(DesktopAction a0) {}
    public void clear() {}
    public CsAction getAction(CsActionInfo a0) { return null; }
    public CsActionContext getContext() { return null; }
    public boolean hasAction(CsActionInfo a0) { return false; }
    public void removeAction(CsActionInfo a0) {}
    protected CsActionManager() {}
}
