// Stand-in for com.zentaria.widgets.events.CsTreeExpandCollapseEvent (generated skeleton)
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsTreeNode;

public class CsTreeExpandCollapseEvent {
    public CsTreeNode getNode() { return null; }
}
