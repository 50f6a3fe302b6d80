// Stand-in for com.zentaria.widgets.CsImageColumn: a read-only table column showing icons (cell value = icon name)
package com.zentaria.widgets;

public class CsImageColumn extends CsTableColumn {
    public CsImageColumn(CsTable table, String header, int width) {
        super(table, header, width, false);
    }
}
