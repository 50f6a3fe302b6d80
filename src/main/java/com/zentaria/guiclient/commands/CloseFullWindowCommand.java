/*
 * Ties a main window to the CLOSE_FULL_WINDOW command type by passing both to MainWindowCommand.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class CloseFullWindowCommand extends MainWindowCommand
{
	public CloseFullWindowCommand(MainWindow window)
	{
		super(window, CommandInput.CommandType.CLOSE_FULL_WINDOW);
	}
}
