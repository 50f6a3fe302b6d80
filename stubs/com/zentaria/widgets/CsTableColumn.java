// Stand-in for com.zentaria.widgets.CsTableColumn (generated skeleton)
package com.zentaria.widgets;


public class CsTableColumn {
    public void setEditable(boolean a0, int a1) {}
    public void setGrow(Object a0) {}
    public void setHeader(String a0) {}
    public void setReorderable(boolean a0) {}
    public void setResizable(Object a0) {}
    public void setSortable(boolean a0) {}
    public void setTextAlignment(Object a0) {}
    public void setWidth(int a0) {}
    public static enum DataType {
        a, b, c, d, e;
        public static CsTableColumn.DataType valueOf(Object a0) { return null; }
    }
}
