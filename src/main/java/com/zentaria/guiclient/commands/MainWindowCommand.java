package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

/**
 * Abstract parent class for input commands to the server platform
 * that is specific for a windows/desktop and therefore need the 
 * desktop tag to function. 
 */
public abstract class MainWindowCommand extends ClientBridgeCommand {
    
    protected MainWindowCommand(MainWindow window, CommandInput.CommandType type) {
        super(type);
        set("DesktopTag", window.getTag());
    }
}
