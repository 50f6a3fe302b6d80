// Stand-in for com.zentaria.client.interfaces.DisconnectPrepareCommand (generated skeleton)
package com.zentaria.client.interfaces;


public class DisconnectPrepareCommand {
    public DisconnectPrepareCommand() {}
}
