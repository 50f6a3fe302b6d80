// Stand-in for com.zentaria.client.interfaces.ShutdownCommand: shuts the server session down
package com.zentaria.client.interfaces;

import com.zentaria.communication.ClientShutdownDecision;
import com.zentaria.communication.CommandInput;

public class ShutdownCommand extends ClientBridgeCommand {
    public ShutdownCommand(ClientShutdownDecision decision) {
        super(CommandInput.CommandType.SHUTDOWN);
        set("Decision", decision.name());
    }
}
