/*
 * Builds a RESPONSE command carrying a response type and its text, both passed through unchanged,
 * and routes it on the DIRECT channel.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ResponseCommand extends MainWindowCommand
{
	public ResponseCommand(MainWindow window, String responseType, String responseText)
	{
		super(window, CommandInput.CommandType.RESPONSE);
		setParameter("ResponseType", responseType);
		setParameter("Response", responseText);
	}

	public Channel getChannel()
	{
		return Channel.DIRECT;
	}
}
