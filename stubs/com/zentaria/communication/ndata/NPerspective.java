// Stand-in for com.zentaria.communication.ndata.NPerspective (generated skeleton)
package com.zentaria.communication.ndata;


public class NPerspective {
    public Object children;
    public Object fixed;
    public boolean isCurrent;
    public Object orientation;
    public String perspectiveID;
}
