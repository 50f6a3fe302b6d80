/*
 * Builds a TAG command for the main window that carries the given tag as its only parameter.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class TagCommand extends MainWindowCommand
{
	public TagCommand(MainWindow window, String tag)
	{
		super(window, CommandInput.CommandType.TAG);
		setParameter("Tag", tag);
	}
}
