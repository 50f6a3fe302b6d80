// Stand-in for com.zentaria.communication.ndata.NTableCellUpdate: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTableCellUpdate {
    public int col;
    public String[] descriptions;
    public boolean editable;
    public int fontStyle;
    public NColor foreground;
    public int row;
    public String toolTip;
    public int type;
    public String value;
    public String[] values;
}
