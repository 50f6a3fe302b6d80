// Stand-in for com.zentaria.client.interfaces.ClientSingleProcessCommandManager (generated skeleton)
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.gui.DesktopWindow;

public class ClientSingleProcessCommandManager extends CommandManager {
    public ClientSingleProcessCommandManager(ClientAnswerHandler[] a0, DesktopWindow a1, DesktopWindow a2) {}
    public void run(SimpleBridgeCommand a0) {}
    public CommandAnswer runAndWait(ConnectCommand a0) { return null; }
    public void runAndWait(SessionInitCommand a0) {}
    public void runAndWait(SessionSetupCommand a0) {}
    public CommandAnswer runAndWait(WindowBridgeCommand a0) { return null; }
    protected ClientSingleProcessCommandManager() {}
}
