// Stand-in for com.zentaria.client.interfaces.DisconnectCleanupCommand: cleans up the server side before the disconnect
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class DisconnectCleanupCommand extends ClientBridgeCommand {
    public DisconnectCleanupCommand() {
        super(CommandInput.CommandType.DISCONNECT_CLEANUP);
    }
}
