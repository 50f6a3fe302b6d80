// Stand-in for com.zentaria.widgets.CsCheckBoxTreeNode (generated skeleton)
package com.zentaria.widgets;


public class CsCheckBoxTreeNode<T> extends CsTreeNode<T> {
    public CsCheckBoxTreeNode(String a0, String a1, CsIcon a2, boolean a3) {}
    public CsTreeNode[] getChildNodes() { return null; }
    public void setData(Object a0) {}
    protected CsCheckBoxTreeNode() {}
}
