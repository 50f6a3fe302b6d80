/*
 * Builds a GUI_CONTEXT command for the main window's current help context, with an optional
 * document marker and focus flag.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.ClientHelpManager;
import com.zentaria.guiclient.MainWindow;

import java.util.Locale;

public class GuiContextCommand extends MainWindowCommand
{
	public GuiContextCommand(MainWindow window, ClientHelpManager.GUIContext ctx, String marker, boolean refreshOnly, boolean focusChanged)
	{
		super(window, CommandInput.CommandType.GUI_CONTEXT);
		// Upper-cased with Locale.ENGLISH, so the value sent does not depend on the default
		// locale.
		setParameter("GUIContext", ctx.toString().toUpperCase(Locale.ENGLISH));
		if (marker != null && marker.length() > 0)
			setParameter("DocMarker", marker);
		setParameter("RefreshOnly", refreshOnly);
		// FocusChanged is only ever sent as true; when it is false the parameter is simply absent.
		if (focusChanged)
			setParameter("FocusChanged", true);
	}

	public boolean isPersistent()
	{
		return true;
	}
}
