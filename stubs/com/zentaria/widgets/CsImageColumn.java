// Stand-in for com.zentaria.widgets.CsImageColumn (generated skeleton)
package com.zentaria.widgets;


public class CsImageColumn extends CsTableColumn {
    public CsImageColumn(CsTable a0, String a1, int a2) {}
    protected CsImageColumn() {}
}
