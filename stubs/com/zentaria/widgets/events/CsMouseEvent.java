// Stand-in for com.zentaria.widgets.events.CsMouseEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsMouseEvent {
    public int getButton() { return 0; }
    public int getStateMask() { return 0; }
}
