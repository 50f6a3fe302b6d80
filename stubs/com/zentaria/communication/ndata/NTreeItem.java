// Stand-in for com.zentaria.communication.ndata.NTreeItem: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.ArrayList;

import java.util.List;

public class NTreeItem {
    public boolean checkable;
    public boolean checked;
    public List<NTreeItem> children = new ArrayList<NTreeItem>();
    public String dataTag;
    public boolean expanded;
    public String icon;
    public NTreeLabel label;
    public String tag;
    public String toolTip;
    public boolean unloaded;
}
