// Stand-in for com.zentaria.widgets.events.ICsMouseListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsMouseListener {
    ICsMouseListener.EventTypes[] getMouseEventsToListenTo();
    void mouseClicked(CsMouseEvent a0);
    void mouseDoubleClicked(CsMouseEvent a0);
    void mouseEnter(CsMouseEvent a0);
    void mouseExit(CsMouseEvent a0);
    void mouseMoved(CsMouseEvent a0);
    void mousePressed(CsMouseEvent a0);
    void mouseReleased(CsMouseEvent a0);
    void mouseWheelMoved(CsMouseWheelEvent a0);
    public static enum EventTypes {
        f, b, d, a, c, e, g, h;
        public static ICsMouseListener.EventTypes valueOf(Object a0) { return null; }
    }
}
