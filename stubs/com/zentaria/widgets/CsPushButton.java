// Stand-in for com.zentaria.widgets.CsPushButton (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.gui.DesktopAction;
import com.zentaria.widgets.events.ICsTriggerListener;

public class CsPushButton extends CsWidget {
    public CsPushButton(String a0, String a1) {}
    public CsPushButton(String a0, DesktopAction a1) {}
    public CsPushButton(String a0, String a1, CsIcon a2) {}
    public CsPushButton(String a0, CsIcon a1) {}
    public void a(ICsTriggerListener a0) {}
    public void b(Object a0) {}
    public void click() {}
    public void setAsDefault() {}
    public void setAttachedLabelText(boolean a0) {}
    public void setFillBehavior(boolean a0, boolean a1) {}
    public void setIcon(CsIcon a0) {}
    public void setLabel(String a0) {}
    public void setLinkStyle() {}
    public void setText(String a0) {}
    public void x(boolean a0) {}
    protected CsPushButton() {}
}
