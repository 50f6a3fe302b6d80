// Stand-in for com.zentaria.communication.ndata.NRibbon (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NRibbon {
    public boolean forceNewRibbon;
    public List<Object> tabs;
}
