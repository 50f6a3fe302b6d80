// Stand-in for com.zentaria.widgets.events.ICsTreeExpandListener: told when a tree node is expanded or collapsed
package com.zentaria.widgets.events;

public interface ICsTreeExpandListener {
    void treeExpanded(CsTreeExpandCollapseEvent event);

    void treeCollapsed(CsTreeExpandCollapseEvent event);
}
