// Stand-in for com.zentaria.communication.ndata.NAddedTreeItem: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NAddedTreeItem extends NTreeItem {
    public String parent;
    public int position;
}
