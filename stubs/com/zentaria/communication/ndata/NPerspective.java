// Stand-in for com.zentaria.communication.ndata.NPerspective: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;


public class NPerspective {
    public List<NAbstractPerspectiveObjectGroup> children;
    public boolean fixed;
    public boolean isCurrent;
    public String orientation;
    public String perspectiveID;
}
