// Stand-in for com.zentaria.widgets.CsTable (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.util.methods.ColorBase;
import com.zentaria.util.methods.TableUtil;
import com.zentaria.widgets.events.ICsKeyListener;
import com.zentaria.widgets.events.ICsTableListener;

public class CsTable extends CsWidget {
    public CsTable(String a0, Object a1) {}
    public void addEditKeyListener(ICsKeyListener a0) {}
    public void addRow() {}
    public void addTableListener(ICsTableListener a0) {}
    public void beginBatchUpdate() {}
    public void clearForegrounds() {}
    public void clearToolTips() {}
    public void doLayout() {}
    public void editLastRow() {}
    public void endBatchUpdate() {}
    public void fireRowsUpdated(Object a0, Object a1) {}
    public CsTableColumn getColumn(int a0) { return null; }
    public int getColumnCount() { return 0; }
    public int getRowCount() { return 0; }
    public CsTableSelection getSelection() { return null; }
    public String getValue(int a0, int a1) { return null; }
    public String getValueAt(int a0, int a1) { return null; }
    public boolean isBatchUpdate() { return false; }
    public boolean needsLayout() { return false; }
    public void refreshLayout() {}
    public void removeAllRows() {}
    public void removeColumn(int a0) {}
    public void removeRows(Object a0) {}
    public void resetColumnAutoSize() {}
    public void select(Object a0, int a1) {}
    public void selectRows(Object[] a0, Object a1) {}
    public void setCellText(String a0, boolean a1) {}
    public void setChoiceValue(String a0, Object a1, Object a2, int a3, int a4) {}
    public void setForeground(ColorBase a0, Object a1, Object a2, boolean a3) {}
    public void setForeground(ColorBase a0, int a1, int a2, boolean a3) {}
    public void setHeaderVisible(Object a0) {}
    public void setRowCount(int a0) {}
    public void setSelection(int[] a0) {}
    public void setSorting(int a0, TableUtil.TableSortingOrder a1) {}
    public void setToolTip(Object a0, Object a1, Object a2, boolean a3) {}
    public void setToolTip(Object a0, int a1, int a2, boolean a3) {}
    public void setValue(String a0, int a1, int a2) {}
    public void sort(int a0, TableUtil.TableSortingOrder a1) {}
    protected CsTable() {}
}
