// Stand-in for com.zentaria.client.interfaces.SimpleBridgeCommand: a command of a given type with plain parameters
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class SimpleBridgeCommand extends ClientBridgeCommand {
    public SimpleBridgeCommand(CommandInput.CommandType type) {
        super(type);
    }
}
