/*
 * Builds a VIEW_NOTIFY command for a view tag, and its viewOnly flag drives both a parameter and
 * the channel.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ViewNotifyCommand extends MainWindowCommand
{
	private boolean viewOnly = false;

	public ViewNotifyCommand(MainWindow window, String tag, boolean viewOnly)
	{
		super(window, CommandInput.CommandType.VIEW_NOTIFY);
		this.viewOnly = viewOnly;
		setParameter("ViewTag", tag);
		// With viewOnly true, NotifyViewManager is false and the channel is MAIN; with viewOnly
		// false, it is true and the channel is DIRECT.
		setParameter("NotifyViewManager", !viewOnly);
	}

	public Channel getChannel()
	{
		return viewOnly ? Channel.MAIN : Channel.DIRECT;
	}
}
