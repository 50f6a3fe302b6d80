// Stand-in for com.zentaria.widgets.CsCheckColumn (generated skeleton)
package com.zentaria.widgets;


public class CsCheckColumn extends CsTableColumn {
    public CsCheckColumn(CsTable a0, String a1, int a2, boolean a3, Object a4, Object a5, boolean a6, boolean a7) {}
    protected CsCheckColumn() {}
}
