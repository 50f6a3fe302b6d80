// Stand-in for com.zentaria.client.util.BridgeCommandAction: unlocking the server's desktop for a command that met a lock
package com.zentaria.client.util;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.client.interfaces.CommandManager;

public class BridgeCommandAction {
    private final ClientBridgeCommand command;

    public BridgeCommandAction(ClientBridgeCommand command) {
        this.command = command;
    }

    public boolean canUnlockDesktop() { return command.getCommandManager() != null; }
    public boolean isUnlockAllowed() { return true; }

    // Sends the command again, taking the desktop over from the locking session
    public void unlockDesktop(String session) {
        CommandManager manager = command.getCommandManager();
        command.set("UnlockSession", session);
        manager.run(command);
    }

    public void discardUnlock() {
        command.finish(false);
    }
}
