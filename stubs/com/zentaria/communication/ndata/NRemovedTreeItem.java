// Stand-in for com.zentaria.communication.ndata.NRemovedTreeItem: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NRemovedTreeItem {
    public String parent;
    public int position;
}
