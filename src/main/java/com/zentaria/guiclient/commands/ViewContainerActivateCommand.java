/*
 * Creates an ACTIVATE_VIEW_CONTAINER command that names one view container and always sets Active
 * to true.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ViewContainerActivateCommand extends MainWindowCommand
{
	public ViewContainerActivateCommand(MainWindow window, String viewContainer)
	{
		super(window, CommandInput.CommandType.ACTIVATE_VIEW_CONTAINER);
		setParameter("ViewContainer", viewContainer);
		setParameter("Active", true);
	}

	/**
	 * Reports true for every instance, whatever container it names.
	 */
	public boolean isPersistent()
	{
		return true;
	}
}
