// Stand-in for com.zentaria.client.interfaces.ConnectCommand: opens the session on the server
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class ConnectCommand extends ClientBridgeCommand {
    public ConnectCommand() {
        super(CommandInput.CommandType.CONNECT);
    }
}
