package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

/**
 * Carries an id to a specific ping call on the bridge.
 *
 */
public class PingCommand extends MainWindowCommand {

  public PingCommand(MainWindow desktop, int pingId) {
    super(desktop, CommandInput.CommandType.PING);
    this.addInt("PingId", pingId);
  }

}
