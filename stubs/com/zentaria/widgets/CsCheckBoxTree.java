// Stand-in for com.zentaria.widgets.CsCheckBoxTree: a tree of check box nodes
package com.zentaria.widgets;

public class CsCheckBoxTree extends CsTree {
    public CsCheckBoxTree(String tag, Size width, Size height, SelectionMode selectionMode) {
        super(tag, width, height, selectionMode);
    }

    public void setChecked(String tag, boolean checked) {
        CsTreeNode<?> node = getNode(tag);
        if (node instanceof CsCheckBoxTreeNode) {
            ((CsCheckBoxTreeNode<?>) node).checked = checked;
        }
    }
}
