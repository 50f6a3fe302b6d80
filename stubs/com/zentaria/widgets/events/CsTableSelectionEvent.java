// Stand-in for com.zentaria.widgets.events.CsTableSelectionEvent (generated skeleton)
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsTableSelection;

public class CsTableSelectionEvent {
    public CsTableSelection getSelection() { return null; }
}
