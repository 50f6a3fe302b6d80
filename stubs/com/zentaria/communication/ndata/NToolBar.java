// Stand-in for com.zentaria.communication.ndata.NToolBar: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NToolBar extends NWidget {
    public int height;
    public NMenu menu;
    public String orientation;
    public String toolbarTag;
}
