// Stand-in for com.zentaria.widgets.events.CsFocusEventTextField (generated skeleton)
package com.zentaria.widgets.events;


public class CsFocusEventTextField extends CsFocusEvent {
    public String getText() { return null; }
}
