// Stand-in for com.zentaria.client.communicationutil.ClientPreferences (generated skeleton)
package com.zentaria.client.communicationutil;


public class ClientPreferences {
    public boolean getBoolean(String a0) { return false; }
    public static ClientPreferences getInstance() { return null; }
    public String getString(String a0) { return null; }
}
