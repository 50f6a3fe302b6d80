// Stand-in for com.zentaria.widgets.CsTableSelection: the selected rows of a table, its lead row and selected column
package com.zentaria.widgets;

public class CsTableSelection {
    private final int[] rows;
    private final int row, column;

    public CsTableSelection(int[] rows, int row, int column) {
        this.rows = rows;
        this.row = row;
        this.column = column;
    }

    public int[] getRows() { return rows; }
    public int getRow() { return row; }
    public int getColumn() { return column; }
    public boolean hasSelection() { return rows.length > 0; }
    public boolean isEmpty() { return rows.length == 0; }
    public boolean isSingleCell() { return rows.length == 1 && column >= 0; }
}
