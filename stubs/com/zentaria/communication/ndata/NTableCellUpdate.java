// Stand-in for com.zentaria.communication.ndata.NTableCellUpdate (generated skeleton)
package com.zentaria.communication.ndata;


public class NTableCellUpdate {
    public int col;
    public Object descriptions;
    public boolean editable;
    public Object fontStyle;
    public NColor foreground;
    public int row;
    public Object toolTip;
    public int type;
    public String value;
    public Object values;
}
