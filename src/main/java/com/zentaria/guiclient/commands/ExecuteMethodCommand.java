/*
 * Builds an EXECUTE_METHOD command for the main window whose only parameter, Method, carries the
 * method identifier the caller gives.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ExecuteMethodCommand extends MainWindowCommand
{

	public ExecuteMethodCommand(MainWindow window, String method)
	{
		super(window, CommandInput.CommandType.EXECUTE_METHOD);
		setParameter("Method", method);
	}
}
