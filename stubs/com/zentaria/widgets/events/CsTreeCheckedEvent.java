// Stand-in for com.zentaria.widgets.events.CsTreeCheckedEvent (generated skeleton)
package com.zentaria.widgets.events;

import com.zentaria.communication.ndata.NCheckBoxTree;

public class CsTreeCheckedEvent {
    public Object getCheckedStates() { return null; }
    public NCheckBoxTree getNode() { return null; }
}
