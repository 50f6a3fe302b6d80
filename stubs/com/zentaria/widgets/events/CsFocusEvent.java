// Stand-in for com.zentaria.widgets.events.CsFocusEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsFocusEvent {
}
