// Stand-in for com.zentaria.client.interfaces.DisconnectPrepareCommand: prepares the server for the disconnect
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class DisconnectPrepareCommand extends ClientBridgeCommand {
    public DisconnectPrepareCommand() {
        super(CommandInput.CommandType.DISCONNECT_PREPARE);
    }
}
