// Stand-in for com.zentaria.communication.ndata.NPerspectiveObjectViewContainer: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;


public class NPerspectiveObjectViewContainer extends NAbstractPerspectiveObjectGroup {
    public List<NPerspectiveObject> children;
    public boolean isStandalone;
}
