// Stand-in for com.zentaria.communication.ndata.NMovedTreeItem: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NMovedTreeItem {
    public int newPosition;
    public int oldPosition;
    public String parent;
}
