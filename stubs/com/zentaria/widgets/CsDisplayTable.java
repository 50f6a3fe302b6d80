// Stand-in for com.zentaria.widgets.CsDisplayTable: a read-only table of typed columns and string rows
package com.zentaria.widgets;

import com.zentaria.util.methods.ColorBase;
import com.zentaria.widgets.events.ICsDisplayTableListener;
import java.util.ArrayList;
import java.util.List;

public class CsDisplayTable extends CsTable {
    private final List<ICsDisplayTableListener> displayListeners = new ArrayList<>();
    private final List<ColumnTypes> columnTypes = new ArrayList<>();
    private final int[] defaultColumnWidths;

    public CsDisplayTable(String tag, boolean multiSelect, int[] defaultColumnWidths) {
        super(tag, multiSelect);
        this.defaultColumnWidths = defaultColumnWidths;
    }

    // adds the columns after the present ones
    public void setColumns(String[] names, ColumnTypes[] types) {
        for (int i = 0; i < names.length; i++) {
            int c = getColumnCount();
            new CsTableColumn(this, names[i],
                    defaultColumnWidths != null && c < defaultColumnWidths.length ? defaultColumnWidths[c] : -1, false);
            columnTypes.add(types[i]);
        }
    }

    @Override
    public void removeColumn(int column) {
        super.removeColumn(column);
        columnTypes.remove(column);
    }

    public String[] getColumnNames() { return columns.stream().map(CsTableColumn::getHeader).toArray(String[]::new); }
    public ColumnTypes[] getColumnTypes() { return columnTypes.toArray(new ColumnTypes[0]); }

    public void setTableData(String[][] data) {
        removeAllRows();
        for (String[] row : data) {
            addRow();
            for (int c = 0; c < row.length; c++) {
                setValue(row[c], rows.size() - 1, c);
            }
        }
    }

    public void setData(String[][] data) { setTableData(data); }
    public void clear() { removeAllRows(); }

    // the values of one row, inserted at that index or replacing it
    public void setValues(String[] values, Integer row, boolean insert) {
        int r = row;
        if (insert || r >= rows.size()) {
            r = Math.min(r, rows.size());
            insertRow(r);
        }
        for (int c = 0; c < values.length; c++) {
            setValue(values[c], r, c);
        }
    }

    // the values of one column, inserted at that index or replacing it
    public void setColumnValues(String[] values, Integer column, boolean insert) {
        for (int r = 0; r < values.length; r++) {
            if (r >= rows.size()) {
                addRow();
            }
            List<String> row = rows.get(r);
            while (row.size() < column) {
                row.add(null);
            }
            if (insert) {
                row.add(column, values[r]);
            } else {
                setValue(values[r], r, column);
            }
        }
    }

    public void showRow(int row) {}
    public void showColumn(int column) {}

    public int[] getSelectedRows() { return getSelection().getRows(); }
    public void setSelectedRows(int[] indices) { setSelection(indices != null ? indices : new int[0]); }

    public int getSelectedIndex() {
        int[] sel = getSelectedRows();
        return sel.length > 0 ? sel[0] : -1;
    }

    // the first row checked in a BOOLEAN column, -1 if none
    public int getCheckedIndex() {
        for (int r = 0; r < rows.size(); r++) {
            for (int c = 0; c < columnTypes.size(); c++) {
                if (columnTypes.get(c) == ColumnTypes.BOOLEAN && Boolean.parseBoolean(getValue(r, c))) {
                    return r;
                }
            }
        }
        return -1;
    }

    public void setCellForeground(ColorBase color, int row, int column, boolean refresh) {
        setForeground(color, row, column, refresh);
    }

    public void setFontStyle(int style, int row, int column) { cellState.put("font" + row + "," + column, style); }
    public Integer getFontStyle(int row, int column) { return (Integer) cellState.get("font" + row + "," + column); }

    public void addDisplayTableListener(ICsDisplayTableListener l) { displayListeners.add(l); }

    @Override
    protected void fireSelectionChanged() {
        super.fireSelectionChanged();
        int[] sel = getSelectedRows();
        String text = sel.length > 0 ? getValue(sel[0], 0) : null;
        for (ICsDisplayTableListener l : new ArrayList<>(displayListeners)) {
            l.selectionChanged(text, sel);
        }
    }

    @Override
    protected void fireColumnHeaderClicked(int column) {
        super.fireColumnHeaderClicked(column);
        for (ICsDisplayTableListener l : new ArrayList<>(displayListeners)) {
            l.columnHeaderClicked(column);
        }
    }

    public static enum ColumnTypes {
        STRING, INTEGER, DOUBLE, BOOLEAN, ICON;
    }
}
