// Stand-in for com.zentaria.communication.ndata.NPerspectiveObject: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NPerspectiveObject {
    public int absoluteSize;
    public double relativeSize;
    public String viewTag;
}
