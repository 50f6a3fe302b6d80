// Stand-in for com.zentaria.widgets.CsTreeNode: a tree node holding its tag, label, data and children
package com.zentaria.widgets;

import java.util.ArrayList;
import java.util.List;

public class CsTreeNode<T> {
    private final String tag;
    private final List<CsTreeNode<?>> children = new ArrayList<>();
    private CsTreeNode<?> parent;
    private String label, toolTip;
    private CsIcon icon;
    private boolean enabled;
    private T data;
    boolean expanded;

    public CsTreeNode(String tag, String label, CsIcon icon, boolean enabled) {
        this.tag = tag;
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
    }

    // the tree this node is attached to (through its root), null while detached
    CsTree getTree() {
        return parent != null ? parent.getTree() : null;
    }

    public String getTag() { return tag; }
    // the text drawn: the label given (the project's nodes answer their current label)
    public String getText() { return label; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    // the node's text is its data string (the project's nodes pass their data tag)
    @SuppressWarnings("unchecked")
    public void setText(String text) {
        data = (T) text;
        fireNodeChanged();
    }

    public CsIcon getIcon() { return icon; }
    public void setIcon(CsIcon icon) { this.icon = icon; fireNodeChanged(); }
    public String getToolTip() { return toolTip; }
    public void setToolTip(String toolTip) { this.toolTip = toolTip; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isUnloaded() { return false; }
    public boolean canExpand() { return !children.isEmpty(); }
    public boolean isExpanded() { return expanded; }

    public CsTreeNode[] getChildren() { return children.toArray(new CsTreeNode[0]); }

    public void addChild(CsTreeNode child) { insertChild(children.size(), child); }

    public void addChildren(CsTreeNode[] nodes) {
        for (CsTreeNode node : nodes) {
            addChild(node);
        }
    }

    public void insertChild(int position, CsTreeNode child) {
        child.parent = this;
        children.add(position, child);
        CsTree tree = getTree();
        if (tree != null) {
            tree.attach(child, this);
        }
    }

    public void removeChild(CsTreeNode child) {
        if (children.remove(child)) {
            CsTree tree = getTree();
            if (tree != null) {
                tree.detach(child);
            }
            child.parent = null;
        }
    }

    public void setChildren(CsTreeNode<?>[] nodes) {
        for (CsTreeNode<?> child : new ArrayList<>(children)) {
            removeChild(child);
        }
        addChildren(nodes);
        fireStructureChanged();
    }

    // the tree redraws the node
    public void fireNodeChanged() {
        CsTree tree = getTree();
        if (tree != null) {
            tree.changed();
        }
    }

    public void fireStructureChanged() { fireNodeChanged(); }

    // user side: expands the node (an unloaded node can always expand) and tells the tree's expand listeners
    public void expand() { userExpand(true); }

    public void collapse() { userExpand(false); }

    private void userExpand(boolean expand) {
        if (expanded != expand && (!expand || canExpand())) {
            expanded = expand;
            CsTree tree = getTree();
            if (tree != null) {
                tree.fireExpansion(this, expand);
                tree.changed();
            }
        }
    }
}
