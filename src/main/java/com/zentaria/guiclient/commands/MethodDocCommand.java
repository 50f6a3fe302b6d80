/*
 * Uses MethodWindowCommand's type-taking constructor to build METHOD_DOC commands, either with no
 * parameters or with Method set to the given id.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class MethodDocCommand extends MethodWindowCommand
{
	public MethodDocCommand(MainWindow window)
	{
		super(window, CommandInput.CommandType.METHOD_DOC);
	}

	public MethodDocCommand(MainWindow window, String id)
	{
		super(window, CommandInput.CommandType.METHOD_DOC);
		setParameter("Method", id);
	}
}
