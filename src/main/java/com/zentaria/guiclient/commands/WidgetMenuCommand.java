/*
 * Builds a WIDGET_MENU command with the same view, widget and menu tags as the context-menu
 * command; the tag argument becomes ViewTag.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class WidgetMenuCommand extends MainWindowCommand
{
	public WidgetMenuCommand(MainWindow window, String tag, String widget, String menu)
	{
		super(window, CommandInput.CommandType.WIDGET_MENU);
		setParameter("ViewTag", tag);
		setParameter("WidgetTag", widget);
		setParameter("MenuTag", menu);
	}
}
