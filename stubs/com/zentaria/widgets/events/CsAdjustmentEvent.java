// Stand-in for com.zentaria.widgets.events.CsAdjustmentEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsAdjustmentEvent {
    public int[] isDragging() { return null; }
}
