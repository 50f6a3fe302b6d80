// Stand-in for com.zentaria.widgets.CsTreeNode (generated skeleton)
package com.zentaria.widgets;


public class CsTreeNode<T> {
    public CsTreeNode(String a0, String a1, CsIcon a2, boolean a3) {}
    public void addChild(CsTreeNode a0) {}
    public void addChildren(CsTreeNode[] a0) {}
    public boolean canExpand() { return false; }
    public void fireNodeChanged() {}
    public void fireStructureChanged() {}
    public CsTreeNode[] getChildren() { return null; }
    public Object getData() { return null; }
    public String getTag() { return null; }
    public void insertChild(Object a0, CsTreeNode a1) {}
    public boolean isEnabled() { return false; }
    public boolean isUnloaded() { return false; }
    public void removeChild(CsTreeNode a0) {}
    public void setChildren(CsTreeNode<?>[] a0) {}
    public void setEnabled(Object a0) {}
    public void setIcon(CsIcon a0) {}
    public void setText(String a0) {}
    public void setText(Object a0) {}
    public void setToolTip(String a0) {}
    protected CsTreeNode() {}
}
