// Stand-in for com.zentaria.widgets.events.CsDragSourceEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsDragSourceEvent {
    public void setDoIt(boolean a0) {}
}
