// Stand-in for com.zentaria.communication.ndata.NServerLockedInfo: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NServerLockedInfo {
    public boolean allowUnlockDesktop;
    public String hostName;
    public String runningCommand;
    public String session;
    public String userName;
}
