// Stand-in for com.zentaria.widgets.events.ICsTriggerListener (generated skeleton)
package com.zentaria.widgets.events;

import com.zentaria.gui.DesktopWindow;

public interface ICsTriggerListener {
    default DesktopWindow getDesktop() { return null; }
    void triggerActivated(CsTriggerEvent a0);
}
