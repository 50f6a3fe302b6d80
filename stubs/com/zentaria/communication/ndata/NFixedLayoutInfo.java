// Stand-in for com.zentaria.communication.ndata.NFixedLayoutInfo: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NFixedLayoutInfo {
    public int x;
    public int y;
    public int zIndex;
}
