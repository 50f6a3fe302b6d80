// Stand-in for com.zentaria.communication.ndata.NTreeItemDataUpdate: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTreeItemDataUpdate {
    public String dataTag;
    public String tag;
}
