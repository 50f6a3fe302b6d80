// Stand-in for com.zentaria.client.interfaces.ResponseCommand: tells the server that an answer has been handled
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class ResponseCommand extends ClientBridgeCommand {
    public ResponseCommand() {
        super(CommandInput.CommandType.RESPONSE);
    }
}
