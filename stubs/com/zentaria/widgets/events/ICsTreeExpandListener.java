// Stand-in for com.zentaria.widgets.events.ICsTreeExpandListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsTreeExpandListener {
    void treeCollapsed(CsTreeExpandCollapseEvent a0);
    void treeExpanded(CsTreeExpandCollapseEvent a0);
}
