// Stand-in for com.zentaria.widgets.events.CsTriggerEvent (generated skeleton)
package com.zentaria.widgets.events;

import com.zentaria.communication.ndata.NWidget;

public class CsTriggerEvent {
    public NWidget getWidget() { return null; }
}
