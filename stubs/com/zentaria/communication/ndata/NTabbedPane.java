// Stand-in for com.zentaria.communication.ndata.NTabbedPane: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NTabbedPane extends NWidget {
    public String selected;
    public List<NTab> tabs;
}
