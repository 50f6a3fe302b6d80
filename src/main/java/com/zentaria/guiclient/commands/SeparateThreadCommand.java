/*
 * Builds a SEPARATE_THREAD command whose blocking flag selects the channel. The flag is also sent
 * inverted, together with the recovery-save and dialog-blocked flags.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class SeparateThreadCommand extends MainWindowCommand {

  private boolean blocking;

  public SeparateThreadCommand(MainWindow desktop, boolean blocking, boolean saveRecovery, boolean blockedByDialog) {
    super(desktop, CommandInput.CommandType.SEPARATE_THREAD);

    this.blocking = blocking;
    // SeparateThread is the negation of blocking: blocking=true sends false and uses the BLOCKING
    // channel, while false sends true and uses NONBLOCKING.
    this.addBoolean("SeparateThread", !blocking);
    this.addBoolean("SaveRecovery", saveRecovery);
    this.addBoolean("BlockedByDialog", blockedByDialog);
  }

  public ClientBridgeCommand.Channel getChannel() {
    return blocking ? ClientBridgeCommand.Channel.BLOCKING : ClientBridgeCommand.Channel.NONBLOCKING;
  }

}
