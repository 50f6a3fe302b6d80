// Stand-in for com.zentaria.widgets.CsTableSelection (generated skeleton)
package com.zentaria.widgets;


public class CsTableSelection {
    public int getColumn() { return 0; }
    public int getColumns() { return 0; }
    public int getRow() { return 0; }
    public int[] getRows() { return null; }
    public boolean hasSelection() { return false; }
    public boolean isEmpty() { return false; }
    public boolean isSingleCell() { return false; }
}
