// Stand-in for com.zentaria.widgets.events.CsMouseAdapter: mouse listener with empty methods
package com.zentaria.widgets.events;

public class CsMouseAdapter implements ICsMouseListener {
    @Override
    public void mousePressed(CsMouseEvent event) {
    }

    @Override
    public void mouseReleased(CsMouseEvent event) {
    }

    @Override
    public void mouseClicked(CsMouseEvent event) {
    }

    @Override
    public void mouseDoubleClicked(CsMouseEvent event) {
    }

    @Override
    public void mouseMoved(CsMouseEvent event) {
    }

    @Override
    public void mouseWheelMoved(CsMouseWheelEvent event) {
    }

    @Override
    public void mouseEnter(CsMouseEvent event) {
    }

    @Override
    public void mouseExit(CsMouseEvent event) {
    }

    @Override
    public EventTypes[] getMouseEventsToListenTo() { return null; }
}
