// Stand-in for com.zentaria.widgets.CsTextColumn: a table column of text cells
package com.zentaria.widgets;

public class CsTextColumn extends CsTableColumn {
    public CsTextColumn(CsTable table, String header, int width, boolean editable, boolean multiLine, boolean password) {
        super(table, header, width, editable);
    }
}
