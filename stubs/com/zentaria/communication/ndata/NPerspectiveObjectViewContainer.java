// Stand-in for com.zentaria.communication.ndata.NPerspectiveObjectViewContainer (generated skeleton)
package com.zentaria.communication.ndata;


public class NPerspectiveObjectViewContainer extends NAbstractPerspectiveObjectGroup {
    public Object children;
    public Object isStandalone;
}
