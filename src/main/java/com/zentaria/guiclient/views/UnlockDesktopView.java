/*
 * An OK/Cancel dialog titled "Server_in_use" that says another client is connected and offers to
 * disconnect it, showing that client's host and user with an indeterminate progress bar. It uses
 * the same layout pattern as the busy-server dialog, but the OK and Cancel buttons come from
 * DialogViewInfo and not from a custom listener. Its preShow enlarges the heading label once.
 */
package com.zentaria.guiclient.views;

import com.zentaria.gui.views.DialogViewInfo;
import com.zentaria.propwidgets.PropWidgetPanelBuilder;
import com.zentaria.util.classes.FontSpec;
import com.zentaria.widgets.CsButtonPanel;
import com.zentaria.widgets.CsFiller;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsProgressBar;
import com.zentaria.widgets.SystemIcon;

public class UnlockDesktopView extends DialogViewInfo
{

	public final static String TAG = "unlock_desktop_view";
	/**
	 * Cached after the first enlargement so that later preShow calls do not grow the font again.
	 */
	private FontSpec scaledFont = null;
	private CsLabel waitingLabel;

	public UnlockDesktopView()
	{
		super(TAG,"Server_in_use", CsButtonPanel.OkCancelType.OK_CANCEL);
	}

	@Override
	protected void fillPanel(PropWidgetPanelBuilder builder)
	{
		builder.useCompactLayout();
		builder.setSpacing(1);
		builder.resetAlignment();

		CsLabel descriptionIcon = new CsLabel(SystemIcon.WARNING);
		// Set before adding the icon panel, so this alignment governs the icon cell.
		builder.setVerticalAlignment(7);
		CsGridPanel panIcon = new CsGridPanel();
		panIcon.add(new CsFiller(1, 1), 0, 0);
		panIcon.add(descriptionIcon, 0, 1);
		builder.addSpan(panIcon, 0, 0, 2, 1);

		waitingLabel = new CsLabel("Server_in_use");
		builder.add(waitingLabel, 0, 1);

		CsGridPanel panDescription = new CsGridPanel();
		panDescription.removeInsets();
		panDescription.addSpan(new CsLabel("Another_ZENTARIA_Multiphysics_client_is_connected"), 0, 0, 1, 4);
		panDescription.addSpan(new CsLabel("Disconnect_the_client_and_connect"), 1, 0, 1, 4);
		panDescription.add(new CsLabel("Host_name:"), 2, 0);
		// Left empty and found by tag in setHostAndUser.
		panDescription.add(new CsLabel("hostname", ""), 2, 1);
		panDescription.add(new CsLabel("Username:"), 2, 2);
		panDescription.add(new CsLabel("username", ""), 2, 3);
		builder.add(panDescription, 1, 1);

		CsGridPanel progressPanel = new CsGridPanel();
		progressPanel.removeInsets();
		progressPanel.setSpacing(1);
		progressPanel.add(new CsFiller(1, 2), 0, 0);
		CsProgressBar progressBar = new CsProgressBar("progress");
		progressBar.setIndeterminate();
		progressPanel.setFill(1);
		progressPanel.add(progressBar, 1, 0);
		// Resets the constraints so that the fill set for the bar does not carry over to later
		// additions.
		progressPanel.resetConstraints();
		builder.setFill(1);
		builder.addSpan(progressPanel, 2, 0, 1, 2);
		builder.resetConstraints();
		builder.setHorizontalAlignment(6);

	}

	public void setHostAndUser(String host, String user)
	{
		// A null value shows as empty text; otherwise "#" is prefixed, so "alice" becomes
		// "#alice".
		getContentPanel().getLabel("hostname").setText(host == null ? "" : "#" + host);
		getContentPanel().getLabel("username").setText(user == null ? "" : "#" + user);
	}

	@Override
	public void preShow()
	{
		super.preShow();
		// Grows the font by 2 points on the first show that finds a font, for example 11 to 13; a
		// null font is retried on the next show.
		if (scaledFont == null)
		{
			FontSpec font = waitingLabel.getFont();
			if (font != null)
			{
				scaledFont = font.withSize(font.getSize() + 2);
				waitingLabel.setFont(scaledFont);
			}
		}
	}
}
