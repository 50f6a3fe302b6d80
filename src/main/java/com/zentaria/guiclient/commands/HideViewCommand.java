/*
 * Wraps a view tag into a HIDE_VIEW command for the main window, passed on as the HideView
 * parameter.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class HideViewCommand extends MainWindowCommand
{
	public HideViewCommand(MainWindow window, String viewTag)
	{
		super(window, CommandInput.CommandType.HIDE_VIEW);
		setParameter("HideView", viewTag);
	}
}
