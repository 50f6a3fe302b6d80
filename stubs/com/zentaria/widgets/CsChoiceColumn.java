// Stand-in for com.zentaria.widgets.CsChoiceColumn (generated skeleton)
package com.zentaria.widgets;


public class CsChoiceColumn extends CsTableColumn {
    public CsChoiceColumn(CsTable a0, String a1, int a2, boolean a3, String[] a4, String[] a5, boolean a6) {}
    protected CsChoiceColumn() {}
}
