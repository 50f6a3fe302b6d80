/*
 * Builds a TAG_VIEW_ACTION command pairing a tag with its view tag, without overriding the channel
 * as TagViewCommand does.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class TagViewActionCommand extends MainWindowCommand
{
	public TagViewActionCommand(MainWindow window, String tag, String view)
	{
		super(window, CommandInput.CommandType.TAG_VIEW_ACTION);
		setParameter("Tag", tag);
		setParameter("ViewTag", view);
	}
}
