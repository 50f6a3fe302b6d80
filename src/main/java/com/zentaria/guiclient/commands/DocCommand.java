/*
 * Builds a DOC command for the main window, which can name a method id and a dialog flag. Each
 * constructor adds SkipDoc only when the window's skipDoc() returns true.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class DocCommand extends MainWindowCommand
{
	public DocCommand(MainWindow window)
	{
		super(window, CommandInput.CommandType.DOC);
		if (window.skipDoc())
			setParameter("SkipDoc", true);
	}

	public DocCommand(MainWindow window, String id)
	{
		super(window, CommandInput.CommandType.DOC);
		setParameter("Method", id);
		if (window.skipDoc())
			setParameter("SkipDoc", true);
	}

	public DocCommand(MainWindow window, String id, boolean inDialog)
	{
		super(window, CommandInput.CommandType.DOC);
		setParameter("Method", id);
		// InDialog is set only when the argument is true, so passing false leaves the parameter
		// absent rather than false.
		if (inDialog)
			setParameter("InDialog", true);
		if (window.skipDoc())
			setParameter("SkipDoc", true);
	}

}
