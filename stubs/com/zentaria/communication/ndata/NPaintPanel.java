// Stand-in for com.zentaria.communication.ndata.NPaintPanel: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NPaintPanel extends NWidget {
    public int height;
    public List<NPaintable> paintables;
}
