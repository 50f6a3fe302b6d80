// Stand-in for com.zentaria.widgets.events.CsTreeEvent: the selection of a tree changed
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsTree;
import com.zentaria.widgets.CsTreeNode;

public class CsTreeEvent extends CsWidgetEvent {
    private final CsTreeNode<?> node;
    private final String[] tags;

    public CsTreeEvent(CsTree tree, CsTreeNode<?> node, String[] tags) {
        super(tree);
        this.node = node;
        this.tags = tags;
    }

    public CsTreeNode<?> getNode() { return node; }

    public String[] getTags() { return tags; }

    public String[] getSelectedTags() { return tags; }
}
