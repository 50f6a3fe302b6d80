// Stand-in for com.zentaria.communication.ndata.NMenuItem (generated skeleton)
package com.zentaria.communication.ndata;


public class NMenuItem {
    public String context;
    public Object forceText;
    public String fullName;
    public boolean hasBlockingGet;
    public NIcon icon;
    public boolean isToolBarItemToBeBlocked;
    public String manager;
    public Object preferredSize;
    public String tag;
    public boolean isTargetGui() { return false; }
}
