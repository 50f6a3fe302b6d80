// Stand-in for com.zentaria.communication.ndata.NRemovedTreeItem (generated skeleton)
package com.zentaria.communication.ndata;


public class NRemovedTreeItem {
    public String parent;
    public int position;
}
