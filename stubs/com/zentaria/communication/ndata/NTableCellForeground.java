// Stand-in for com.zentaria.communication.ndata.NTableCellForeground (generated skeleton)
package com.zentaria.communication.ndata;


public class NTableCellForeground {
    public NColor color;
    public Object column;
    public Object row;
}
