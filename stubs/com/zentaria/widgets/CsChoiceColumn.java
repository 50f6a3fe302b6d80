// Stand-in for com.zentaria.widgets.CsChoiceColumn: a table column whose cells choose from values (with descriptions)
package com.zentaria.widgets;

public class CsChoiceColumn extends CsTableColumn {
    public CsChoiceColumn(CsTable table, String header, int width, boolean editable, String[] values,
            String[] descriptions, boolean editableText) {
        super(table, header, width, editable);
    }
}
