// Stand-in for com.zentaria.widgets.events.CsTableRowMovedEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsTableRowMovedEvent {
}
