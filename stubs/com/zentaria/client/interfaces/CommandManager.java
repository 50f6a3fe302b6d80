// Stand-in for com.zentaria.client.interfaces.CommandManager (generated skeleton)
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.guiclient.commands.CloseFullWindowCommand;
import com.zentaria.util.classes.ServerInfo;

public class CommandManager {
    public void dispose() {}
    public void dispose(boolean a0) {}
    public ServerInfo getServer() { return null; }
    public String getSessionToken() { return null; }
    public boolean isNull() { return false; }
    public boolean isServerLocked() { return false; }
    public boolean isSingleProcess() { return false; }
    public void run(ClientBridgeCommand a0) {}
    public void run(DisconnectPrepareCommand a0) {}
    public void run(DisconnectCleanupCommand a0) {}
    public void run(ErrorResponseCommand a0) {}
    public void run(ResponseCommand a0) {}
    public void run(ConnectStateCommand a0) {}
    public void run(CloseFullWindowCommand a0) {}
    public CommandAnswer runAndWait(GetPreferenceCommand a0) { return null; }
    public CommandAnswer runAndWait(ClientBridgeCommand a0) { return null; }
    public void runAndWait(ShutdownCommand a0) {}
}
