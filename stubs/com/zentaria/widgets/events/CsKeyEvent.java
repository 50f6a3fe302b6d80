// Stand-in for com.zentaria.widgets.events.CsKeyEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsKeyEvent {
    public void consume() {}
    public int getKeyCode() { return 0; }
    public boolean isConsumed() { return false; }
}
