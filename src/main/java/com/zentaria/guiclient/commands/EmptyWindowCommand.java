/*
 * Builds a parameterless EMPTY_WINDOW command bound to the main window; only the command type
 * carries its meaning.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class EmptyWindowCommand extends MainWindowCommand
{

	public EmptyWindowCommand(MainWindow window)
	{
		super(window, CommandInput.CommandType.EMPTY_WINDOW);
	}

}
