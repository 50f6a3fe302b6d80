// Stand-in for com.zentaria.gui.DesktopAction: an action of a desktop window, with undo type and recording
package com.zentaria.gui;

import com.zentaria.util.classes.UndoType;
import com.zentaria.widgets.CsIcon;
import com.zentaria.widgets.actions.CsAction;

public class DesktopAction extends CsAction {
    protected Object commandStackHelper;
    private DesktopWindow desktop;
    private boolean recording = true;

    public DesktopAction(String tag, String text, CsIcon icon) {
        super(tag, text, icon);
        initCommandStackHelper();
    }

    public DesktopAction(String tag, CsAction.ActionType type, String text, CsIcon icon, String toolTip,
            CsAction.KeyboardAccelerator[] accelerators) {
        super(tag, type, text, icon, toolTip, accelerators);
        initCommandStackHelper();
    }

    protected void initCommandStackHelper() {
    }

    public DesktopWindow getDesktop() { return desktop; }

    public void setDesktop(DesktopWindow desktop) { this.desktop = desktop; }

    public UndoType getUndoType() { return UndoType.NONE; }

    public boolean isRecording() { return recording; }

    public void setRecording(boolean recording) { this.recording = recording; }
}
