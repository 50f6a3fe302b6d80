// Stand-in for com.zentaria.communication.ndata.NTabbedPane (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NTabbedPane extends NWidget {
    public List<NTab> tabs;
}
