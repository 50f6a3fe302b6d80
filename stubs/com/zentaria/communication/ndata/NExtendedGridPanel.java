// Stand-in for com.zentaria.communication.ndata.NExtendedGridPanel (generated skeleton)
package com.zentaria.communication.ndata;


public class NExtendedGridPanel extends NAbstractContainer {
    public int[][] fixedColumns;
    public int[][] fixedRows;
    public int height;
    public Object getGrowColumnsInt() { return null; }
}
