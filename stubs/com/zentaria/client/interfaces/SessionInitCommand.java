// Stand-in for com.zentaria.client.interfaces.SessionInitCommand: initializes the server session
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class SessionInitCommand extends ClientBridgeCommand {
    public SessionInitCommand() {
        super(CommandInput.CommandType.SESSION_INIT);
    }
}
