// Stand-in for com.zentaria.communication.ndata.NTab (generated skeleton)
package com.zentaria.communication.ndata;


public class NTab {
    public NWidget content;
    public int tag;
    public Object title;
}
