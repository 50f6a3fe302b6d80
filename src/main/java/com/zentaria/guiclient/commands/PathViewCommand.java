/*
 * Builds a PATH_VIEW command pairing a path tag with a view tag, and overrides getChannel to
 * return DIRECT.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class PathViewCommand extends MainWindowCommand
{

	public PathViewCommand(MainWindow window, String path, String view)
	{
		super(window, CommandInput.CommandType.PATH_VIEW);
		setParameter("PathTag", path);
		setParameter("ViewTag", view);
	}

	public Channel getChannel()
	{
		return Channel.DIRECT;
	}
}
