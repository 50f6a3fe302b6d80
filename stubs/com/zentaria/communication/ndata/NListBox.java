// Stand-in for com.zentaria.communication.ndata.NListBox: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NListBox extends NWidget {
    public int height;
    public boolean selectAll;
    public int[] selected;
    public String[][] listData;
    public String[][] getListData() { return listData; }
}
