/*
 * Builds a WIDGET_CONTEXT_MENU command naming the menu by its view, widget and menu tags; the
 * constructor's tag argument becomes ViewTag.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class WidgetContextMenuCommand extends MainWindowCommand
{
	public WidgetContextMenuCommand(MainWindow window, String tag, String widget, String menu)
	{
		super(window, CommandInput.CommandType.WIDGET_CONTEXT_MENU);
		setParameter("ViewTag", tag);
		setParameter("WidgetTag", widget);
		setParameter("MenuTag", menu);
	}
}
