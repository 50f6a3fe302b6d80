// Stand-in for com.zentaria.client.interfaces.ShutdownCommand (generated skeleton)
package com.zentaria.client.interfaces;

import com.zentaria.communication.ClientShutdownDecision;

public class ShutdownCommand {
    public ShutdownCommand(ClientShutdownDecision a0) {}
    protected ShutdownCommand() {}
}
