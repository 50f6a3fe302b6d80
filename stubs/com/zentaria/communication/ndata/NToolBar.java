// Stand-in for com.zentaria.communication.ndata.NToolBar (generated skeleton)
package com.zentaria.communication.ndata;


public class NToolBar extends NWidget {
    public Object height;
    public NMenu menu;
    public Object orientation;
    public String toolbarTag;
}
