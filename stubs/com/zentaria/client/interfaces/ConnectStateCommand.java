// Stand-in for com.zentaria.client.interfaces.ConnectStateCommand: tells the server the state of a connect or file load
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class ConnectStateCommand extends ClientBridgeCommand {
    public ConnectStateCommand(boolean isConnecting, int remainingFiles, boolean fileLoaded) {
        super(CommandInput.CommandType.CONNECT_STATE);
        set("Connecting", isConnecting);
        set("RemainingFiles", remainingFiles);
        set("FileLoaded", fileLoaded);
    }
}
