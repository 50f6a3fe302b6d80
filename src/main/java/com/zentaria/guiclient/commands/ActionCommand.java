/*
 * Builds an ACTION command for the main window that always names the action and, depending on the
 * overload, also the view and widget it targets.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ActionCommand extends MainWindowCommand
{
	public ActionCommand(MainWindow window, String name)
	{
		super(window, CommandInput.CommandType.ACTION);
		setParameter("ActionName", name);
	}

	public ActionCommand(MainWindow window, String view, String name)
	{
		super(window, CommandInput.CommandType.ACTION);
		setParameter("ActionName", name);
		setParameter("ViewTag", view);
	}

	/**
	 * The widget form sets WidgetTag as well as ViewTag, so the action is addressed by widget and
	 * view together.
	 */
	public ActionCommand(MainWindow window, String view, String widget, String name)
	{
		super(window, CommandInput.CommandType.ACTION);
		setParameter("ActionName", name);
		setParameter("WidgetTag", widget);
		setParameter("ViewTag", view);
	}
}
