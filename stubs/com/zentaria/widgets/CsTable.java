// Stand-in for com.zentaria.widgets.CsTable: a table holding its columns, rows, cell state and selection
package com.zentaria.widgets;

import com.zentaria.util.methods.ColorBase;
import com.zentaria.util.methods.TableUtil.TableSortingOrder;
import com.zentaria.widgets.events.CsKeyEvent;
import com.zentaria.widgets.events.CsTableChangeEvent;
import com.zentaria.widgets.events.CsTableRowMovedEvent;
import com.zentaria.widgets.events.CsTableSelectionEvent;
import com.zentaria.widgets.events.ICsKeyListener;
import com.zentaria.widgets.events.ICsTableListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class CsTable extends CsWidget {
    protected final List<CsTableColumn> columns = new ArrayList<>();
    protected final List<List<String>> rows = new ArrayList<>();
    // per-cell state, keyed by kind + "row,column": "fg" foreground, "tip" tool tip, "choices", "font"
    protected final Map<String, Object> cellState = new HashMap<>();
    private static final Pattern CELL = Pattern.compile("(\\D+)(\\d+)(,\\d+)");
    protected final List<ICsTableListener> tableListeners = new ArrayList<>();
    private final List<ICsKeyListener> editKeyListeners = new ArrayList<>();
    private final boolean multiSelect;
    private int[] selectedRows = new int[0];
    private int leadRow = -1, selectedColumn = -1;
    private int sortColumn = -1;
    private TableSortingOrder sortOrder = TableSortingOrder.NONE;
    private boolean batchUpdate, layoutNeeded, headerVisible = true;

    public CsTable(String tag, boolean multiSelect) {
        super(tag);
        this.multiSelect = multiSelect;
    }

    void addColumn(CsTableColumn column) {
        columns.add(column);
        layoutNeeded = true;
    }

    public CsTableColumn getColumn(int column) { return columns.get(column); }
    public int getColumnCount() { return columns.size(); }

    public void removeColumn(int column) {
        columns.remove(column);
        for (List<String> row : rows) {
            if (column < row.size()) {
                row.remove(column);
            }
        }
        layoutNeeded = true;
    }

    public int getRowCount() { return rows.size(); }

    public void addRow() {
        rows.add(new ArrayList<>());
        layoutNeeded = true;
    }

    public void setRowCount(int count) {
        if (rows.size() > count) {
            moveRows(order().subList(0, count), rows.size());
            rows.subList(count, rows.size()).clear();
        }
        while (rows.size() < count) {
            addRow();
        }
    }

    public void removeRows(int[] indices) {
        int[] sorted = indices.clone();
        Arrays.sort(sorted);
        List<Integer> order = order();
        for (int i = sorted.length - 1; i >= 0; i--) {
            rows.remove(sorted[i]);
            order.remove(sorted[i]);
        }
        moveRows(order, order.size() + sorted.length);
        layoutNeeded = true;
    }

    public void removeAllRows() {
        rows.clear();
        clearSelection();
        layoutNeeded = true;
    }

    protected void insertRow(int row) {
        List<Integer> order = order();
        rows.add(row, new ArrayList<>());
        order.add(row, -1);
        moveRows(order, rows.size() - 1);
        layoutNeeded = true;
    }

    // the row indices in their present order
    private List<Integer> order() {
        return IntStream.range(0, rows.size()).boxed().collect(Collectors.toList());
    }

    // the rows now stand in this order (old row indices, -1 a new row): their cell state, editable flags and selection
    // go with them; state past the old last row stays
    private void moveRows(List<Integer> order, int oldCount) {
        int[] to = new int[oldCount];
        Arrays.fill(to, -1);
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i) >= 0) {
                to[order.get(i)] = i;
            }
        }
        Map<String, Object> old = new HashMap<>(cellState);
        cellState.clear();
        old.forEach((key, value) -> {
            Matcher m = CELL.matcher(key);
            m.matches();
            int row = movedRow(to, Integer.parseInt(m.group(2)));
            if (row >= 0) {
                cellState.put(m.group(1) + row + m.group(3), value);
            }
        });
        columns.forEach(c -> c.moveRows(to));
        selectedRows = Arrays.stream(selectedRows).map(r -> movedRow(to, r)).filter(r -> r >= 0).toArray();
        leadRow = leadRow >= 0 ? movedRow(to, leadRow) : -1;
    }

    static int movedRow(int[] to, int row) {
        return row < to.length ? to[row] : row;
    }

    public String getValue(int row, int column) {
        List<String> r = rows.get(row);
        return column < r.size() ? r.get(column) : null;
    }

    public String getValueAt(int row, int column) { return getValue(row, column); }

    public void setValue(String value, int row, int column) {
        List<String> r = rows.get(row);
        while (r.size() <= column) {
            r.add(null);
        }
        r.set(column, value);
        layoutNeeded = true;
    }

    // the value of the cell being edited (the selected cell)
    public void setCellText(String text, boolean inTable) {
        if (leadRow >= 0 && selectedColumn >= 0) {
            setValue(text, leadRow, selectedColumn);
        }
    }

    public void setChoiceValue(String value, String[] values, String[] descriptions, int row, int column) {
        cellState.put("choices" + row + "," + column, new String[][] {values, descriptions});
        setValue(value, row, column);
    }

    public String[][] getChoices(int row, int column) { return (String[][]) cellState.get("choices" + row + "," + column); }

    public void setForeground(ColorBase color, int row, int column, boolean refresh) {
        cellState.put("fg" + row + "," + column, color);
    }

    public ColorBase getForeground(int row, int column) { return (ColorBase) cellState.get("fg" + row + "," + column); }

    public void clearForegrounds() { cellState.keySet().removeIf(k -> k.startsWith("fg")); }

    public void setToolTip(String text, int row, int column, boolean refresh) {
        cellState.put("tip" + row + "," + column, text);
    }

    public String getToolTip(int row, int column) { return (String) cellState.get("tip" + row + "," + column); }

    public void clearToolTips() { cellState.keySet().removeIf(k -> k.startsWith("tip")); }

    public void setHeaderVisible(boolean visible) { headerVisible = visible; }
    public boolean isHeaderVisible() { return headerVisible; }

    public void beginBatchUpdate() { batchUpdate = true; }

    public void endBatchUpdate() {
        batchUpdate = false;
        changed();
    }

    public boolean isBatchUpdate() { return batchUpdate; }
    public boolean needsLayout() { return layoutNeeded; }
    public void doLayout() { layoutNeeded = false; }
    public void refreshLayout() { changed(); }
    public void resetColumnAutoSize() { layoutNeeded = true; }
    public void fireRowsUpdated(int firstRow, int lastRow) { changed(); }

    public void select(int row, int column) {
        selectedRows = new int[] {row};
        leadRow = row;
        selectedColumn = column;
    }

    public void selectRows(int[] indices, boolean firstRowSelected) {
        selectedRows = indices.clone();
        leadRow = indices.length == 0 ? -1 : firstRowSelected ? indices[0] : indices[indices.length - 1];
        selectedColumn = -1;
    }

    public void setSelection(int[] indices) { selectRows(indices, true); }

    public void clearSelection() { selectRows(new int[0], true); }

    public CsTableSelection getSelection() { return new CsTableSelection(selectedRows.clone(), leadRow, selectedColumn); }

    // starts editing in the last row: its first cell becomes the selected cell
    public void editLastRow() {
        if (!rows.isEmpty()) {
            select(rows.size() - 1, 0);
        }
    }

    public void setSorting(int column, TableSortingOrder order) {
        sortColumn = column;
        sortOrder = order;
    }

    public void sort(int column, TableSortingOrder order) {
        setSorting(column, order);
        if (column >= 0 && order != TableSortingOrder.NONE) {
            Comparator<Integer> byColumn = Comparator.comparing(
                    i -> column < rows.get(i).size() && rows.get(i).get(column) != null ? rows.get(i).get(column) : "");
            List<Integer> sorted = order();
            sorted.sort(order == TableSortingOrder.DESCENDING ? byColumn.reversed() : byColumn);
            List<List<String>> old = new ArrayList<>(rows);
            rows.clear();
            sorted.forEach(i -> rows.add(old.get(i)));
            moveRows(sorted, sorted.size());
            changed();
        }
    }

    public void addTableListener(ICsTableListener l) { tableListeners.add(l); }
    public void addEditKeyListener(ICsKeyListener l) { editKeyListeners.add(l); }

    // user side: selects rows (one if the table is single-select) and tells the table listeners
    public void userSelectRows(int... indices) {
        selectRows(multiSelect || indices.length < 2 ? indices : new int[] {indices[0]}, true);
        fireSelectionChanged();
    }

    public void userSelectCell(int row, int column) {
        select(row, column);
        fireSelectionChanged();
    }

    protected void fireSelectionChanged() {
        CsTableSelectionEvent e = new CsTableSelectionEvent(this, getSelection());
        for (ICsTableListener l : new ArrayList<>(tableListeners)) {
            l.selectionChanged(e);
        }
    }

    // user side: edits an editable cell (check columns take "on"/"off"), then the editor is saved
    public void userEditCell(int row, int column, String value) {
        if (!isEnabled() || !columns.get(column).isEditable(row)) {
            return;
        }
        setValue(value, row, column);
        changed();
        CsTableChangeEvent e = new CsTableChangeEvent(this, row, column, value);
        for (ICsTableListener l : new ArrayList<>(tableListeners)) {
            l.cellValueChanged(e);
            l.editorSaved();
        }
    }

    public void userMoveRow(int fromRow, int toRow) {
        rows.add(toRow, rows.remove(fromRow));
        CsTableRowMovedEvent e = new CsTableRowMovedEvent(this, fromRow, toRow);
        for (ICsTableListener l : new ArrayList<>(tableListeners)) {
            l.rowMoved(e);
        }
    }

    // user side: a header click sorts a sortable column (ascending, then toggling) and tells the listeners
    public void userClickColumnHeader(int column) {
        if (columns.get(column).isSortable()) {
            sort(column, column == sortColumn && sortOrder == TableSortingOrder.ASCENDING
                    ? TableSortingOrder.DESCENDING : TableSortingOrder.ASCENDING);
        }
        fireColumnHeaderClicked(column);
    }

    protected void fireColumnHeaderClicked(int column) {
        for (ICsTableListener l : new ArrayList<>(tableListeners)) {
            l.columnHeaderClicked(column);
        }
    }

    // user side: a key typed in a cell editor reaches the edit key listeners
    public void userEditKey(int keyCode) {
        CsKeyEvent e = new CsKeyEvent(this, keyCode);
        for (ICsKeyListener l : new ArrayList<>(editKeyListeners)) {
            l.keyPressed(e);
            l.keyReleased(e);
        }
    }
}
