/*
 * Builds an INIT command for the main window with a single boolean parameter, init, that the
 * caller supplies.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class InitCommand extends MainWindowCommand
{
	public InitCommand(MainWindow window, boolean initcall)
	{
		super(window, CommandInput.CommandType.INIT);
		setParameter("init", initcall);
	}
}
