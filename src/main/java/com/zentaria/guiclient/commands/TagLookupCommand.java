/*
 * Builds a TAG_LOOKUP command whose parameter key is the lowercase tag, unlike the Tag key the
 * other commands use.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class TagLookupCommand extends MainWindowCommand
{
	public TagLookupCommand(MainWindow window, String tag)
	{
		super(window, CommandInput.CommandType.TAG_LOOKUP);
		setParameter("tag", tag);
	}
}
