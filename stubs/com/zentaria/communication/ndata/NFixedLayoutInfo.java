// Stand-in for com.zentaria.communication.ndata.NFixedLayoutInfo (generated skeleton)
package com.zentaria.communication.ndata;


public class NFixedLayoutInfo {
    public Object x;
    public Object y;
    public Object zIndex;
}
