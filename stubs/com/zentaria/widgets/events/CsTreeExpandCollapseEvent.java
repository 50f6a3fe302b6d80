// Stand-in for com.zentaria.widgets.events.CsTreeExpandCollapseEvent: a tree node was expanded or collapsed
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsTreeNode;
import com.zentaria.widgets.CsWidget;

public class CsTreeExpandCollapseEvent extends CsWidgetEvent {
    private final CsTreeNode<?> node;

    public CsTreeExpandCollapseEvent(CsWidget tree, CsTreeNode<?> node) {
        super(tree);
        this.node = node;
    }

    public CsTreeNode<?> getNode() { return node; }
}
