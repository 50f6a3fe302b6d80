// Stand-in for com.zentaria.widgets.events.CsMouseWheelEvent: a mouse wheel rotation
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsMouseWheelEvent extends CsWidgetEvent {
    private final int wheelRotation;
    private final int stateMask;

    public CsMouseWheelEvent(CsWidget widget, int wheelRotation, int stateMask) {
        super(widget);
        this.wheelRotation = wheelRotation;
        this.stateMask = stateMask;
    }

    public int getWheelRotation() { return wheelRotation; }

    public int getStateMask() { return stateMask; }
}
