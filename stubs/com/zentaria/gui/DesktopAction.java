// Stand-in for com.zentaria.gui.DesktopAction (generated skeleton)
package com.zentaria.gui;

import com.zentaria.util.classes.UndoType;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsAction;

public class DesktopAction extends CsAction {
    public DesktopAction(String a0, String a1, CsIcon a2) {}
    public DesktopAction(String a0, CsAction.ActionType a1, String a2, CsIcon a3, Object a4, CsAction.KeyboardAccelerator[] a5) {}
    public Object commandStackHelper;
    protected void doPerformAction() {}
    public CsAction.ActionType getActionType() { return null; }
    public CsAction.BlockingType getBlockingType() { return null; }
    public DesktopWindow getDesktop() { return null; }
    public CsAction.ActionSize getPreferredSize() { return null; }
    public String getTag() { return null; }
    public UndoType getUndoType() { return null; }
    public boolean isFocusable() { return false; }
    public boolean isSelected() { return false; }
    protected void prePerformAction() {}
    public void setDesktop(DesktopWindow a0) {}
    public void setFocusable(Object a0) {}
    public void setForceUseOfText(Object a0) {}
    public void setRecording(boolean a0) {}
    public void setText(String a0, boolean a1) {}
    protected DesktopAction() {}
}
