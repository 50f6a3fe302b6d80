/*
 * Builds a parameterless VIEW command for the main window that is routed on the DIRECT channel.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ViewCommand extends MainWindowCommand
{
	public ViewCommand(MainWindow window)
	{
		super(window, CommandInput.CommandType.VIEW);
	}

	public Channel getChannel()
	{
		return Channel.DIRECT;
	}
}
