// Stand-in for com.zentaria.client.interfaces.ConnectStateCommand (generated skeleton)
package com.zentaria.client.interfaces;


public class ConnectStateCommand extends ClientBridgeCommand {
    public ConnectStateCommand(boolean a0, int a1, boolean a2) {}
    protected ConnectStateCommand() {}
}
