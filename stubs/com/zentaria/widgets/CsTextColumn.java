// Stand-in for com.zentaria.widgets.CsTextColumn (generated skeleton)
package com.zentaria.widgets;


public class CsTextColumn extends CsTableColumn {
    public CsTextColumn(CsTable a0, String a1, int a2, boolean a3, boolean a4, boolean a5) {}
    protected CsTextColumn() {}
}
