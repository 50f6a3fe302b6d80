// Stand-in for com.zentaria.communication.ndata.NSectionAdded: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NSectionAdded {
    public String formTag;
    public NSection section;
    public String[] tags;
    public String viewTag;
}
