/*
 * Builds SELECTION commands in three shapes, chosen by the type of the ID array, and each shape
 * sets SelectionType to match it.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class SelectionCommand extends MainWindowCommand
{
	/**
	 * int IDs with a dimension are sent as GEOMENTITY.
	 */
	public SelectionCommand(MainWindow window, int dim, int[] ids, boolean show)
	{
		super(window, CommandInput.CommandType.SELECTION);
		setParameter("Selection", ids);
		setParameter("SelectionType", ClientXSelectCommand.SelectionType.GEOMENTITY.toString());
		setParameter("Dimension", dim);
		setParameter("Show", show);
	}

	/**
	 * String IDs are sent as OBJECT and carry no Dimension parameter.
	 */
	public SelectionCommand(MainWindow window, String[] ids, boolean show)
	{
		super(window, CommandInput.CommandType.SELECTION);
		setParameter("SelectionType", ClientXSelectCommand.SelectionType.OBJECT.toString());
		setParameter("Selection", ids);
		setParameter("Show", show);
	}

	/**
	 * A two-dimensional String array with a dimension is sent as OBJECTENTITY.
	 */
	public SelectionCommand(MainWindow window, int dim, String[][] ids, boolean show)
	{
		super(window, CommandInput.CommandType.SELECTION);
		setParameter("SelectionType", ClientXSelectCommand.SelectionType.OBJECTENTITY.toString());
		setParameter("Selection", ids);
		setParameter("Dimension", dim);
		setParameter("Show", show);
	}
}
