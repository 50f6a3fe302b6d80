/*
 * Builds a CLIENT_METHOD command with a Method parameter; unlike the window commands, it needs no
 * main window.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;

public class MethodCallCommand extends ClientBridgeCommand
{
	public MethodCallCommand(String method)
	{
		super(CommandInput.CommandType.CLIENT_METHOD);
		setParameter("Method", method);
	}
}
