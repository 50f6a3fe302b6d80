// Stand-in for com.zentaria.widgets.events.CsWindowEvent: a window was shown, hidden, activated or is closing
package com.zentaria.widgets.events;

public class CsWindowEvent {
}
