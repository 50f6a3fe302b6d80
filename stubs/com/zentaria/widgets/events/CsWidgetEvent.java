// Stand-in for com.zentaria.widgets.events.CsWidgetEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsWidgetEvent {
}
