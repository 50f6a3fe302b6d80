// Stand-in for com.zentaria.communication.ndata.NPerspectiveObjectGroupContainer (generated skeleton)
package com.zentaria.communication.ndata;


public class NPerspectiveObjectGroupContainer extends NAbstractPerspectiveObjectGroup {
    public Object children;
    public Object orientation;
}
