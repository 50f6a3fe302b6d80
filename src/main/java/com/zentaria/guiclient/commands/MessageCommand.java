/*
 * Builds a MESSAGE command for the main window whose only parameter, Message, is the text the
 * caller gives.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class MessageCommand extends MainWindowCommand
{
	public MessageCommand(MainWindow window, String message)
	{
		super(window, CommandInput.CommandType.MESSAGE);
		setParameter("Message", message);
	}
}
