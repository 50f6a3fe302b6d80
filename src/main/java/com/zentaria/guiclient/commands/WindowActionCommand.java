/*
 * Builds a parameterless WINDOW_ACTION command bound to the main window; its type alone identifies
 * it.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class WindowActionCommand extends MainWindowCommand
{
	public WindowActionCommand(MainWindow window)
	{
		super(window, CommandInput.CommandType.WINDOW_ACTION);
	}
}
