/*
 * Builds a WIDGET_MOUSE command for a tagged widget that sends the event name, one integer whose
 * key depends on the event, and the modifiers.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.widgets.events.ICsMouseListener;

public class WidgetMouseEventCommand extends MainWindowCommand
{
	public WidgetMouseEventCommand(MainWindow window, String tag, String view, ICsMouseListener.EventTypes eventType, int intParam, int modifier)
	{
		super(window, CommandInput.CommandType.WIDGET_MOUSE);
		setParameter("Tag", tag);
		setParameter("ViewTag", view);
		setParameter("Event", eventType.name());
		// For event type f the integer is sent as Delta; for every other type it is sent as
		// Button.
		if (eventType == ICsMouseListener.EventTypes.f)
			setParameter("Delta", intParam);
		else
			setParameter("Button", intParam);
		setParameter("Modifiers", modifier);
	}
}
