// Stand-in for com.zentaria.communication.ndata.NTree: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.ArrayList;

import java.util.List;

public class NTree extends NWidget {
    public List<NTreeItem> children = new ArrayList<NTreeItem>();
    public boolean confirmListener;
    public int height;
    public String[] selection;
    public boolean useToolTips;
}
