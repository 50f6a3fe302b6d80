// Stand-in for com.zentaria.widgets.CsListBox (generated skeleton)
package com.zentaria.widgets;


public class CsListBox extends AbstractCsListBox {
    public CsListBox(String a0, AbstractCsListBox.Size a1, AbstractCsListBox.Size a2, String[] a3, String[] a4, Object a5) {}
    protected CsListBox() {}
}
