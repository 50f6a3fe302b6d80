/*
 * Builds a SCREEN_SIZE command that holds the size as a two-element array {x, y} and is sent on
 * the DIRECT channel.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ScreenSizeCommand extends MainWindowCommand
{
	public ScreenSizeCommand(MainWindow window, int x, int y)
	{
		super(window, CommandInput.CommandType.SCREEN_SIZE);
		setParameter("ScreenSize", new int[]{x, y});
	}

	public Channel getChannel()
	{
		return Channel.DIRECT;
	}
}
