// Stand-in for com.zentaria.communication.ndata.NPaintPanel (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NPaintPanel extends NWidget {
    public int height;
    public List<NPaintable> paintables;
}
