// Stand-in for com.zentaria.client.interfaces.WindowBridgeCommand: a command that opens server windows in the client
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class WindowBridgeCommand extends ClientBridgeCommand {
    public WindowBridgeCommand(CommandInput.CommandType type, boolean newWindows, String[] appNames, String[] appDescriptions) {
        super(type);
        set("NewWindows", newWindows);
        set("AppNames", appNames);
        set("AppDescriptions", appDescriptions);
    }
}
