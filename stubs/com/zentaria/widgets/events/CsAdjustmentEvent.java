// Stand-in for com.zentaria.widgets.events.CsAdjustmentEvent: a slider value was adjusted
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsAdjustmentEvent extends CsWidgetEvent {
    private final boolean dragging;

    public CsAdjustmentEvent(CsWidget widget, boolean dragging) {
        super(widget);
        this.dragging = dragging;
    }

    public boolean isDragging() { return dragging; }
}
