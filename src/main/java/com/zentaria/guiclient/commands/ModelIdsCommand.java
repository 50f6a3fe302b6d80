/*
 * Builds a MODEL_IDS command, either empty or carrying model IDs together with the current view
 * reported for "fullwindow".
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ModelIdsCommand extends MainWindowCommand
{
	public ModelIdsCommand(MainWindow window)
	{
		super(window, CommandInput.CommandType.MODEL_IDS);
	}

	public ModelIdsCommand(MainWindow window, String[] ids)
	{
		super(window, CommandInput.CommandType.MODEL_IDS);
		// Looked up at construction, so the view tag is whatever is current when the command is
		// built.
		String viewTag = window.getViewManager().getCurrentView("fullwindow");
		setParameter("ViewTag", viewTag);
		setParameter("ModelIDs", ids);
	}
}
