/*
 * Specialises the widget change command for sections: the base receives the SECTION change type
 * and the state, and the section tag is added on top.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.guiclient.MainWindow;

public class SectionWidgetChangeCommand extends ClientWidgetChangeCommand
{
	public SectionWidgetChangeCommand(MainWindow window, String tag, String viewTag, String sectionTag, String state)
	{
		super(window, tag, viewTag, ChangeWidgetType.SECTION, state);
		setParameter("SectionTag", sectionTag);
	}
}
