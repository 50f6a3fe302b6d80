// Stand-in for com.zentaria.util.classes.ServerInfo (generated skeleton)
package com.zentaria.util.classes;


public class ServerInfo {
    public String getDisplayName() { return null; }
}
