// Stand-in for com.zentaria.communication.ndata.NPerspectiveObject (generated skeleton)
package com.zentaria.communication.ndata;


public class NPerspectiveObject {
    public Object absoluteSize;
    public Object relativeSize;
    public Object viewTag;
}
