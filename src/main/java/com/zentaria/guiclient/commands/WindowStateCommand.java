package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

/**
 * Builds a WINDOW_STATE command for a main window that adds no entries of its own.
 */
public class WindowStateCommand extends MainWindowCommand {

  public WindowStateCommand(MainWindow desktop) {
    super(desktop, CommandInput.CommandType.WINDOW_STATE);
  }

}
