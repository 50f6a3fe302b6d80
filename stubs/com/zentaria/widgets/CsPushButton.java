// Stand-in for com.zentaria.widgets.CsPushButton: push button, optionally bound to an action
package com.zentaria.widgets;

import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.events.ICsTriggerListener;

public class CsPushButton extends CsAbstractButton {
    private boolean attachedLabelText, linkStyle, isDefault, fillHorizontal, fillVertical, focusable = true;

    public CsPushButton(String tag, String text) {
        super(tag, text, null);
    }

    public CsPushButton(String tag, String text, CsIcon icon) {
        super(tag, text, icon);
    }

    public CsPushButton(String tag, CsIcon icon) {
        super(tag, null, icon);
    }

    public CsPushButton(String tag, CsAction action) {
        super(tag, null, null);
        this.action = action;
    }

    public void setLabel(String text) { setText(text); }
    public void setAsDefault() { isDefault = true; }
    public boolean isDefault() { return isDefault; }
    public void setAttachedLabelText(boolean attached) { attachedLabelText = attached; }
    public void setLinkStyle() { linkStyle = true; setStyle("link"); }
    public void setFillBehavior(boolean horizontal, boolean vertical) { fillHorizontal = horizontal; fillVertical = vertical; }
    public void x(boolean focusable) { this.focusable = focusable; }
}
