// Stand-in for com.zentaria.communication.ndata.NServerLockedInfo (generated skeleton)
package com.zentaria.communication.ndata;


public class NServerLockedInfo {
    public boolean allowUnlockDesktop;
    public String hostName;
    public int runningCommand;
    public Object session;
    public String userName;
}
