// Stand-in for com.zentaria.communication.ndata.NTableCellToolTip: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTableCellToolTip {
    public int column;
    public int row;
    public String text;
}
