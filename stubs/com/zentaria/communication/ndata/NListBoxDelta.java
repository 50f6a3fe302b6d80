// Stand-in for com.zentaria.communication.ndata.NListBoxDelta: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NListBoxDelta {
    public int[] added;
    public String[] addedDescrs;
    public String[] addedValues;
    public boolean allItems;
    public int[] removed;
    public boolean selectAll;
    public int[] selection;

    // Values sent as binary widget data replace the added values
    public void setSourceWidgetBinaryData(Object data) {
        if (data instanceof String[])
            addedValues = (String[]) data;
    }
}
