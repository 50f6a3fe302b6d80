/*
 * Builds an EXPAND_MODEL_ENTITY command that carries a model entity tag together with the Expanded
 * flag to apply to it.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ExpandTagCommand extends MainWindowCommand
{
	public ExpandTagCommand(MainWindow window, String tag, boolean expand)
	{
		super(window, CommandInput.CommandType.EXPAND_MODEL_ENTITY);
		setParameter("ModelEntityTag", tag);
		setParameter("Expanded", expand);
	}
}
