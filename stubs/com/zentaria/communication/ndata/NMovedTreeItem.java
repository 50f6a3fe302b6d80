// Stand-in for com.zentaria.communication.ndata.NMovedTreeItem (generated skeleton)
package com.zentaria.communication.ndata;


public class NMovedTreeItem {
    public Object newPosition;
    public int oldPosition;
    public String parent;
}
