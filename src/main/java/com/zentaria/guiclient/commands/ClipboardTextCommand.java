/*
 * Snapshots the clipboard when constructed and streams it on the DIRECT channel through a
 * ClipboardSender tied to this command.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;

public class ClipboardTextCommand extends ClientBridgeCommand
{
	private final ClipboardSender clipboard;

	public ClipboardTextCommand()
	{
		super(CommandInput.CommandType.CLIPBOARD_TEXT);
		clipboard = new ClipboardSender(this);
		// Loading in the constructor means the command carries the clipboard content from its
		// creation time.
		clipboard.loadClipboard();
	}

	@Override
	public byte[] getStreamedBytes(String name, int size)
	{
		// Only ClipBoardText is served from the sender; other names fall back to the base class.
		if ("ClipBoardText".equals(name))
			return clipboard.readChunk(size);
		return super.getStreamedBytes(name, size);
	}

	public Channel getChannel()
	{
		return Channel.DIRECT;
	}
}
