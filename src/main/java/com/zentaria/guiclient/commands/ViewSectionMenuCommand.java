/*
 * Builds a SECTION_MENU command that addresses a menu by three tags: the view, the section and the
 * menu.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ViewSectionMenuCommand extends MainWindowCommand
{
	public ViewSectionMenuCommand(MainWindow window, String tag, String section, String menu)
	{
		super(window, CommandInput.CommandType.SECTION_MENU);
		setParameter("ViewTag", tag);
		setParameter("SectionTag", section);
		setParameter("MenuTag", menu);
	}
}
