// Stand-in for com.zentaria.widgets.events.CsWindowEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsWindowEvent {
}
