// Stand-in for com.zentaria.communication.ndata.NPerspectiveObjectGroupContainer: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;


public class NPerspectiveObjectGroupContainer extends NAbstractPerspectiveObjectGroup {
    public List<NPerspectiveObject> children;
    public String orientation;
}
