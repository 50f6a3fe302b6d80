// Stand-in for com.zentaria.communication.ndata.NMenuItem: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NMenuItem {
    public String context;
    public boolean forceText;
    public String fullName;
    public boolean hasBlockingGet;
    public NIcon icon;
    public boolean isToolBarItemToBeBlocked;
    public String manager;
    public String preferredSize = "DEFAULT";
    public String tag;
    public boolean targetGui = true;
    public boolean isTargetGui() { return targetGui; }
}
