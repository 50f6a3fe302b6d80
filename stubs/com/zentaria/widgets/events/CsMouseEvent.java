// Stand-in for com.zentaria.widgets.events.CsMouseEvent: a mouse button event
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsMouseEvent extends CsWidgetEvent {
    private final int button;
    private final int stateMask;

    public CsMouseEvent(CsWidget widget, int button, int stateMask) {
        super(widget);
        this.button = button;
        this.stateMask = stateMask;
    }

    public int getButton() { return button; }

    public int getStateMask() { return stateMask; }
}
