// Stand-in for com.zentaria.communication.ndata.NExtendedGridPanel: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NExtendedGridPanel extends NAbstractContainer {
    public int[][] fixedColumns;
    public int[][] fixedRows;
    public int height;
    public int[] growColumns;
    public int[] getGrowColumnsInt() { return growColumns; }
}
