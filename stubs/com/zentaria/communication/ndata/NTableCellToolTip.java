// Stand-in for com.zentaria.communication.ndata.NTableCellToolTip (generated skeleton)
package com.zentaria.communication.ndata;


public class NTableCellToolTip {
    public Object column;
    public Object row;
    public Object text;
}
