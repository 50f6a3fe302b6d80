/*
 * Builds a STEP command with a Reset flag and a Step value taken from the caller's defaultStep
 * argument.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class StepCommand extends MainWindowCommand
{

	public StepCommand(MainWindow window, boolean reset, int defaultStep)
	{
		super(window, CommandInput.CommandType.STEP);
		setParameter("Reset", reset);
		setParameter("Step", defaultStep);
	}

}
