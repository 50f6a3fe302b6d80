// Stand-in for com.zentaria.communication.ndata.NDesktopSize: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NDesktopSize {
    public boolean centered;
    public boolean exactSize;
    public int height;
    public boolean maximize;
    public int width;
}
