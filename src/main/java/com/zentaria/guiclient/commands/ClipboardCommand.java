/*
 * Sends the clipboard only when it has changed since the previous call and holds one of the
 * recognised XML payloads. When changed text does not match and an earlier value was seen, null is
 * sent in its place.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.util.methods.FlStringUtil;
import com.zentaria.widgets.CsClipBoard;

import java.io.IOException;

public class ClipboardCommand extends ClipboardSender
{
	/**
	 * Shared by every instance, so change detection spans all commands; clearLastText makes the
	 * next call treat the clipboard as new.
	 */
	private static String lastText = null;

	public static void clearLastText()
	{
		lastText = null;
	}

	public ClipboardCommand(ClientBridgeCommand command)
	{
		super(command);
	}

	@Override
	void loadClipboard()
	{
		String text = "";
		try
		{
			text = CsClipBoard.getInstance().getText();
		}
		catch (Exception ignored)
		{}
		try
		{
			// Only send clipboard content that changed since the last call
			if (!FlStringUtil.equals(lastText, text))
			{
				if (FlStringUtil.isCopyPasteXML(text)
							|| FlStringUtil.isXMLWithElement(text, new String[]{"SimplePropFeatureList", "SimpleModelEntityList"}))
					storeText(text);
				else if (lastText != null)
					storeText(null);
				// Recorded even when nothing was stored, so the same unmatched text is not
				// evaluated again on the next call.
				lastText = text;
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
