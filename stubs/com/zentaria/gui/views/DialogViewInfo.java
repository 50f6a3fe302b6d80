// Stand-in for com.zentaria.gui.views.DialogViewInfo (generated skeleton)
package com.zentaria.gui.views;

import com.zentaria.propwidgets.PropWidgetPanelBuilder;
import com.zentaria.widgets.CsButtonPanel;

public class DialogViewInfo extends DesktopDialog {
    public DialogViewInfo(String a0, String a1) {}
    public DialogViewInfo(String a0, String a1, CsButtonPanel.OkCancelType a2) {}
    public void addApplyOperation(Runnable a0) {}
    public void addDiscardOperation(Runnable a0) {}
    public void dispose() {}
    protected void fillPanel(PropWidgetPanelBuilder a0) {}
    public void preInit() {}
    public void setButtons(CsButtonPanel a0) {}
    protected DialogViewInfo() {}
}
