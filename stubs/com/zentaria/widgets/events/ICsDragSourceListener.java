// Stand-in for com.zentaria.widgets.events.ICsDragSourceListener: told when a drag starts and ends
package com.zentaria.widgets.events;

public interface ICsDragSourceListener {
    void onDragStart(CsDragSourceEvent event);

    void onDragFinished(CsDragSourceEvent event);
}
