// Stand-in for com.zentaria.widgets.events.CsTabEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsTabEvent {
    public String getSelectedTab() { return null; }
}
