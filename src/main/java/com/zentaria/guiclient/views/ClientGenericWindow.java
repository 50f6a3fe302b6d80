/*
 * Hosts a ClientGenericViewInfo's content panel in its own window, titled from that view's
 * container tag and description. The window listens to itself so that the view hears about window
 * events. Showing the window calls the view's preShow and then either applies the fixed size or
 * turns on auto-pack. Hiding the window calls the view's onHide.
 */
package com.zentaria.guiclient.views;

import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsWindow;
import com.zentaria.widgets.events.CsWindowEvent;
import com.zentaria.widgets.events.ICsWindowListener;

public class ClientGenericWindow extends CsWindow implements ICsWindowListener
{
	// standalone version of ClientGenericViewInfo panel

	private ClientGenericViewInfo viewInfo;
	private int width;
	private int height;

	public ClientGenericWindow(ClientGenericViewInfo viewInfo, int width, int height)
	{
		super(viewInfo.getContainerTag(), viewInfo.getDescription());
		// The window registers as its own listener; without this, onWindowHidden would never run
		// and the view would not get onHide.
		addWindowListener(this);
		this.viewInfo = viewInfo;
		this.width = width;
		this.height = height;
	}

	@Override
	public void createContents(CsGridPanel panel)
	{
		panel.setFill(3);
		panel.add(viewInfo.getContentPanel(), 0, 0);
	}

	@Override
	public void onShow()
	{
		super.onShow();
		viewInfo.preShow();
		// Both sizes must be positive to fix the size: 480 by 300 sets that size with auto-pack
		// off, while 0 by 300 falls back to auto-pack.
		if (width > 0 && height > 0)
		{
			setSize(width, height);
			setAutoPack(false);
		}
		else
			setAutoPack(true);
	}

	@Override
	public void onWindowActivated(CsWindowEvent event)
	{
	}

	@Override
	public void onWindowHidden(CsWindowEvent event)
	{
		viewInfo.onHide();
	}

	@Override
	public void onWindowShown(CsWindowEvent event)
	{
	}

	public ClientGenericViewInfo getViewInfo()
	{
		return viewInfo;
	}
}
