// Stand-in for com.zentaria.widgets.CsCheckColumn: a table column of check boxes (cell values "on"/"off")
package com.zentaria.widgets;

public class CsCheckColumn extends CsTableColumn {
    public CsCheckColumn(CsTable table, String header, int width, boolean editable, String uncheckedIcon,
            String checkedIcon, boolean threeState, boolean centered) {
        super(table, header, width, editable);
    }
}
