// Stand-in for com.zentaria.communication.ndata.NRibbon: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NRibbon {
    public boolean forceNewRibbon;
    public List<NMenu> tabs;
}
