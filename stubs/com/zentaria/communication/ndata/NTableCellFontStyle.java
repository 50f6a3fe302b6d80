// Stand-in for com.zentaria.communication.ndata.NTableCellFontStyle: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTableCellFontStyle {
    public int column;
    public String name;
    public int row;
    public int size;
    public int style;
}
