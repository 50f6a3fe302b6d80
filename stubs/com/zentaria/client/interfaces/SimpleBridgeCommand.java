// Stand-in for com.zentaria.client.interfaces.SimpleBridgeCommand (generated skeleton)
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class SimpleBridgeCommand {
    public SimpleBridgeCommand(CommandInput.CommandType a0) {}
    public void addString(String a0, String a1) {}
    protected SimpleBridgeCommand() {}
}
