// Stand-in for com.zentaria.communication.ndata.NTreeItemDataUpdate (generated skeleton)
package com.zentaria.communication.ndata;


public class NTreeItemDataUpdate {
    public String dataTag;
    public String tag;
}
