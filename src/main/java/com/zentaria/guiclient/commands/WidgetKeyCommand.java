/*
 * Builds a WIDGET_KEY command for a key press or release on a tagged widget in a view.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.widgets.changes.WidgetChange;

public class WidgetKeyCommand extends MainWindowCommand
{
	public WidgetKeyCommand(MainWindow window, String tag, String view, int keycode, boolean pressed)
	{
		super(window, CommandInput.CommandType.WIDGET_KEY);
		setParameter("Tag", tag);
		setParameter("ViewTag", view);
		setParameter("Key", keycode);
		setParameter("Pressed", pressed);
	}

	/**
	 * An optional step before sending, which attaches a widget type and value so both travel with
	 * the key event.
	 */
	public void updateWidget(WidgetChange.WidgetType type, String value)
	{
		setParameter("UpdateWidgetType", type.toString());
		setParameter("UpdateWidgetValue", value);
	}
}
