// Stand-in for com.zentaria.communication.ndata.NTableCellFontStyle (generated skeleton)
package com.zentaria.communication.ndata;


public class NTableCellFontStyle {
    public int column;
    public Object name;
    public int row;
    public Object size;
    public Object style;
}
