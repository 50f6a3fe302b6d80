// Stand-in for com.zentaria.widgets.CsCheckBoxTree (generated skeleton)
package com.zentaria.widgets;


public class CsCheckBoxTree extends CsTree {
    public CsCheckBoxTree(String a0, CsTree.Size a1, CsTree.Size a2, CsTree.SelectionMode a3) {}
    public void setChecked(String a0, Object a1) {}
    protected CsCheckBoxTree() {}
}
