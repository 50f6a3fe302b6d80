// Stand-in for com.zentaria.client.interfaces.ServerConnectionPreferences (generated skeleton)
package com.zentaria.client.interfaces;


public class ServerConnectionPreferences {
    public String getHost() { return null; }
    public static ServerConnectionPreferences getInstance() { return null; }
    public String getPort() { return null; }
    public String getSecondaryPort() { return null; }
    public boolean useSecondaryPort() { return false; }
}
