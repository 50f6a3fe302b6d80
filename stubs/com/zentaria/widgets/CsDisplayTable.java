// Stand-in for com.zentaria.widgets.CsDisplayTable (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.util.methods.ColorBase;
import com.zentaria.widgets.events.ICsDisplayTableListener;

public class CsDisplayTable extends CsTable {
    public CsDisplayTable(String a0, Object a1, Object a2) {}
    public void addDisplayTableListener(ICsDisplayTableListener a0) {}
    public void clear() {}
    public int getCheckedIndex() { return 0; }
    public String[] getColumnNames() { return null; }
    public CsDisplayTable.ColumnTypes[] getColumnTypes() { return null; }
    public int getSelectedIndex() { return 0; }
    public int[] getSelectedRows() { return null; }
    public void setCellForeground(ColorBase a0, Object a1, Object a2, boolean a3) {}
    public void setColumns(String[] a0, CsDisplayTable.ColumnTypes[] a1) {}
    public void setData(String[][] a0) {}
    public void setFontStyle(Object a0, Object a1, Object a2) {}
    public void setFontStyle(Object a0, int a1, int a2) {}
    public void setSelectedRows(int[] a0) {}
    public void setSelectedRows(Object[] a0) {}
    public void setTableData(Object a0) {}
    public void setValues(String[] a0, Integer a1, boolean a2) {}
    public void showColumn(int a0) {}
    public void showRow(int a0) {}
    protected CsDisplayTable() {}
    public static enum ColumnTypes {
        ;
        public static int valueOf(int a0) { return 0; }
    }
}
