// Stand-in for com.zentaria.communication.ndata.NTree (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NTree extends NWidget {
    public List<NTreeItem> children;
    public boolean confirmListener;
    public Object height;
    public String[] selection;
    public boolean useToolTips;
}
