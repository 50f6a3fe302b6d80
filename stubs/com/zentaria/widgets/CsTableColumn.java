// Stand-in for com.zentaria.widgets.CsTableColumn: a column of a CsTable with its header, width and editable cells
package com.zentaria.widgets;

import java.util.HashMap;
import java.util.Map;

public class CsTableColumn {
    private final Map<Integer, Boolean> editableRows = new HashMap<>();
    private final boolean editable;
    private String header;
    private int width;
    private int textAlignment;
    private boolean grow, resizable, sortable = true, reorderable = true;

    public CsTableColumn(CsTable table, String header, int width, boolean editable) {
        this.header = header;
        this.width = width;
        this.editable = editable;
        table.addColumn(this);
    }

    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public void setWidth(int width) { this.width = width; }
    public void setGrow(boolean grow) { this.grow = grow; }
    public void setResizable(boolean resizable) { this.resizable = resizable; }
    public void setTextAlignment(int alignment) { textAlignment = alignment; }
    public boolean isSortable() { return sortable; }
    public void setSortable(boolean sortable) { this.sortable = sortable; }
    public void setReorderable(boolean reorderable) { this.reorderable = reorderable; }
    public boolean isEditable(int row) { return editableRows.getOrDefault(row, editable); }
    public void setEditable(boolean editable, int row) { editableRows.put(row, editable); }

    // the table's rows moved: row r is now row to[r] (-1: removed)
    void moveRows(int[] to) {
        Map<Integer, Boolean> old = new HashMap<>(editableRows);
        editableRows.clear();
        old.forEach((row, editable) -> {
            if (CsTable.movedRow(to, row) >= 0) {
                editableRows.put(CsTable.movedRow(to, row), editable);
            }
        });
    }

    public static enum DataType {
        a, b, c, d, e;
    }
}
