/*
 * Builds a WIDGET_FOCUS command naming a widget tag and its view, with FocusGained true when focus
 * arrives and false when it is lost.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class FocusCommand extends MainWindowCommand
{

	public FocusCommand(MainWindow window, String tag, String view, boolean focusGained)
	{
		super(window, CommandInput.CommandType.WIDGET_FOCUS);
		setParameter("Tag", tag);
		setParameter("ViewTag", view);
		setParameter("FocusGained", focusGained);
	}

}
