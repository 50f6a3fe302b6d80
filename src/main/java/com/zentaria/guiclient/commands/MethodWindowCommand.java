/*
 * Builds METHOD_WINDOW commands, with or without a Method parameter.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class MethodWindowCommand extends MainWindowCommand
{
	public MethodWindowCommand(MainWindow window)
	{
		super(window, CommandInput.CommandType.METHOD_WINDOW);
	}

	public MethodWindowCommand(MainWindow window, String method)
	{
		super(window, CommandInput.CommandType.METHOD_WINDOW);
		setParameter("Method", method);
	}

	/**
	 * Lets subclasses such as MethodDocCommand supply their own command type while still
	 * inheriting from this class.
	 */
	public MethodWindowCommand(MainWindow window, CommandInput.CommandType type)
	{
		super(window, type);
	}
}
