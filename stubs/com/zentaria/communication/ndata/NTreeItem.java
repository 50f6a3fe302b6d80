// Stand-in for com.zentaria.communication.ndata.NTreeItem (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NTreeItem {
    public boolean checkable;
    public Object checked;
    public List<NTreeItem> children;
    public Object dataTag;
    public boolean expanded;
    public String icon;
    public NTreeLabel label;
    public String tag;
    public String toolTip;
    public boolean unloaded;
}
