// Stand-in for com.zentaria.widgets.events.ICsMouseListener: told about the mouse events it listens to (null: all)
package com.zentaria.widgets.events;

public interface ICsMouseListener {
    void mousePressed(CsMouseEvent event);

    void mouseReleased(CsMouseEvent event);

    void mouseClicked(CsMouseEvent event);

    void mouseDoubleClicked(CsMouseEvent event);

    void mouseMoved(CsMouseEvent event);

    void mouseWheelMoved(CsMouseWheelEvent event);

    void mouseEnter(CsMouseEvent event);

    void mouseExit(CsMouseEvent event);

    EventTypes[] getMouseEventsToListenTo();

    /** a pressed, b released, c clicked, d double clicked, e moved, f wheel, g enter, h exit */
    enum EventTypes {
        a, b, c, d, e, f, g, h
    }
}
