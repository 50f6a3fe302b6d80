// Stand-in for com.zentaria.widgets.events.CsSelectionEvent (generated skeleton)
package com.zentaria.widgets.events;


public class CsSelectionEvent {
    public int[] getSelectedIndices() { return null; }
}
