// Stand-in for com.zentaria.client.interfaces.DisconnectCleanupCommand (generated skeleton)
package com.zentaria.client.interfaces;


public class DisconnectCleanupCommand {
    public DisconnectCleanupCommand() {}
}
