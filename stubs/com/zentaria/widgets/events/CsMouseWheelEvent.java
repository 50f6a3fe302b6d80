// Stand-in for com.zentaria.widgets.events.CsMouseWheelEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsMouseWheelEvent {
    public int getStateMask() { return 0; }
    public int getWheelRotation() { return 0; }
}
