// Stand-in for com.zentaria.communication.ndata.NAddedTreeItem (generated skeleton)
package com.zentaria.communication.ndata;


public class NAddedTreeItem extends NTreeItem {
    public String parent;
    public Object position;
}
