// Stand-in for com.zentaria.widgets.events.CsMouseAdapter (generated skeleton)
package com.zentaria.widgets.events;


public class CsMouseAdapter {
    public CsMouseAdapter() {}
    public ICsMouseListener.EventTypes[] getMouseEventsToListenTo() { return null; }
    public void mouseDoubleClicked(CsMouseEvent a0) {}
    public void mouseReleased(CsMouseEvent a0) {}
}
