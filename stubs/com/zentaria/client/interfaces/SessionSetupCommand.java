// Stand-in for com.zentaria.client.interfaces.SessionSetupCommand: sets up the server session
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class SessionSetupCommand extends ClientBridgeCommand {
    public SessionSetupCommand() {
        super(CommandInput.CommandType.SESSION_SETUP);
    }
}
