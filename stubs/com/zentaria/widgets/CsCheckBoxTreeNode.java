// Stand-in for com.zentaria.widgets.CsCheckBoxTreeNode: a tree node with a check box
package com.zentaria.widgets;

public class CsCheckBoxTreeNode<T> extends CsTreeNode<T> {
    private final boolean checkable;
    boolean checked;

    public CsCheckBoxTreeNode(String tag, String label, CsIcon icon, boolean checkable) {
        super(tag, label, icon, true);
        this.checkable = checkable;
    }

    public CsTreeNode[] getChildNodes() { return super.getChildren(); }
    public boolean isChecked() { return checked; }

    // user side: checks or unchecks a checkable, enabled node and tells the tree's check box listeners
    public void check(boolean checked) {
        if (checkable && isEnabled() && this.checked != checked) {
            this.checked = checked;
            CsTree tree = getTree();
            if (tree != null) {
                tree.fireChecked(this, new boolean[] {checked});
            }
        }
    }
}
