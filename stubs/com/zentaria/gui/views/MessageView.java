// Stand-in for com.zentaria.gui.views.MessageView (generated skeleton)
package com.zentaria.gui.views;

import com.zentaria.gui.ViewManager;
import com.zentaria.widgets.CsEquationLabel;
import com.zentaria.widgets.CsPushButton;

public class MessageView {
    public MessageView(String a0, ViewManager.DialogInfo a1) {}
    public CsEquationLabel getLabel(String a0) { return null; }
    public CsPushButton getPushButton(String a0) { return null; }
    public void preInit() {}
    public void preShow() {}
    protected MessageView() {}
}
