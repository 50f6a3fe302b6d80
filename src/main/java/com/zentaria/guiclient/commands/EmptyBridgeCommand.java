/*
 * Creates a bridge command of type EMPTY_BRIDGE that adds no entries of its own.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;

public class EmptyBridgeCommand extends ClientBridgeCommand {
  
  public EmptyBridgeCommand() {
    super(CommandInput.CommandType.EMPTY_BRIDGE);
  }

}
