/*
 * Creates a simple bridge command of type INITIAL_STARTUP_STATE. It pairs the main window's tag
 * with the given start-up state string.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.SimpleBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class InitialStartUpStateCommand extends SimpleBridgeCommand {

  public InitialStartUpStateCommand(MainWindow desktop, String state) {
    super(CommandInput.CommandType.INITIAL_STARTUP_STATE);
    this.addString("DesktopTag", desktop.getTag());
    this.addString("InitialStartUpState", state);
  }

}
