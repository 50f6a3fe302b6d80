// Stand-in for com.zentaria.communication.ndata.NListBoxDelta (generated skeleton)
package com.zentaria.communication.ndata;


public class NListBoxDelta {
    public int[] added;
    public String[] addedDescrs;
    public String[] addedValues;
    public boolean allItems;
    public int[] removed;
    public boolean selectAll;
    public boolean selection;
    public void setSourceWidgetBinaryData(Object a0) {}
}
