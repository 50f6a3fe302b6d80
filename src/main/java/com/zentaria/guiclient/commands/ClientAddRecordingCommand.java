/*
 * Builds an ADD_RECORDING command for a main window. It stores the XCommand name, an optional view
 * tag, the identifier and any extra key/value strings as entries.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ClientAddRecordingCommand extends MainWindowCommand {

  public static enum XCommand {
    setToolbarContext;
  }

  public ClientAddRecordingCommand(MainWindow desktop, XCommand xCommand, String viewTag, String tag, String[] commandContent) {
    super(desktop, CommandInput.CommandType.ADD_RECORDING);
    this.addString("XCommand", xCommand.toString());
    if (viewTag != null)
      this.addString("ViewTag", viewTag);
    this.addString("Identifier", tag);
    if (commandContent != null) {
      // Key/value pairs
      for (int i = 0; i < commandContent.length; i += 2)
        this.addString(commandContent[i], commandContent[i + 1]);
    }
  }

}
