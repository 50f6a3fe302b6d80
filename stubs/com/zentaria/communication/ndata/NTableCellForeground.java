// Stand-in for com.zentaria.communication.ndata.NTableCellForeground: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTableCellForeground {
    public NColor color;
    public int column;
    public int row;
}
