/*
 * Wraps a session tag in a SESSION command. Its getChannel returns NONBLOCKING regardless of the
 * tag.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;

public class SessionCommand extends ClientBridgeCommand {

  public SessionCommand(String sessionTag) {
    super(CommandInput.CommandType.SESSION);
    this.addString("Session", sessionTag);
  }

  public ClientBridgeCommand.Channel getChannel() {
    return ClientBridgeCommand.Channel.NONBLOCKING;
  }

}
