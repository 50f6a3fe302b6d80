// Stand-in for com.zentaria.communication.ndata.NListBox (generated skeleton)
package com.zentaria.communication.ndata;


public class NListBox extends NWidget {
    public int height;
    public boolean selectAll;
    public String[][] getListData() { return null; }
}
