// Stand-in for com.zentaria.client.interfaces.WindowBridgeCommand (generated skeleton)
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class WindowBridgeCommand extends ClientBridgeCommand {
    public WindowBridgeCommand(CommandInput.CommandType a0, boolean a1, String[] a2, String[] a3) {}
    public void set(String a0, String[] a1) {}
    public void set(String a0, boolean[] a1) {}
    public void set(String a0, String[][] a1) {}
    protected WindowBridgeCommand() {}
}
