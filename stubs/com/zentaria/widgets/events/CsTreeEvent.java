// Stand-in for com.zentaria.widgets.events.CsTreeEvent (generated skeleton)
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsTree;

public class CsTreeEvent {
    public CsTreeEvent(CsTree a0, Object a1, String[] a2) {}
    public String getSelectedTags() { return null; }
    public String[] getTags() { return null; }
    protected CsTreeEvent() {}
}
