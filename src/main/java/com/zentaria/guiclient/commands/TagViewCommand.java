/*
 * Builds a TAG_VIEW command pairing a tag with a view tag, and overrides getChannel so the command
 * always goes on DIRECT.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class TagViewCommand extends MainWindowCommand
{
	public TagViewCommand(MainWindow window, String tag, String view)
	{
		super(window, CommandInput.CommandType.TAG_VIEW);
		setParameter("Tag", tag);
		setParameter("ViewTag", view);
	}

	public Channel getChannel()
	{
		return Channel.DIRECT;
	}
}
