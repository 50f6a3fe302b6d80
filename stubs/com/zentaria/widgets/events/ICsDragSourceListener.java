// Stand-in for com.zentaria.widgets.events.ICsDragSourceListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsDragSourceListener {
    void onDragFinished(CsDragSourceEvent a0);
    void onDragStart(CsDragSourceEvent a0);
}
