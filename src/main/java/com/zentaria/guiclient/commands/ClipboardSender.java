/*
 * Reads the clipboard text, serializes it as a single string and serves the bytes back in chunks
 * for the command it was built for. loadClipboard or storeText must run before readChunk, because
 * they create the input stream. storeText also registers ClipBoardText as a streamed parameter and
 * sets ClipBoardSize to the byte count.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.util.datatransfer.PrimitiveBinarySerializer;
import com.zentaria.widgets.CsClipBoard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ClipboardSender
{
	private final ClientBridgeCommand command;
	public static final String clipBoardKey = "ClipBoardText";
	private ByteArrayInputStream input;

	public ClipboardSender(ClientBridgeCommand command)
	{
		this.command = command;
	}

	void loadClipboard()
	{
		String text = "";
		try
		{
			text = CsClipBoard.getInstance().getText();
		}
		catch (Exception ignored)
		{}
		// If the clipboard read fails, the empty string is kept, so an empty text is still stored.
		try
		{
			storeText(text);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	protected void storeText(String text) throws IOException
	{
		command.addStreamedParameter("ClipBoardText");
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		PrimitiveBinarySerializer.write(PrimitiveBinarySerializer.PrimitiveType.STRING, out, text);
		byte[] bytes = buf.toByteArray();
		input = new ByteArrayInputStream(bytes);
		command.setParameter("ClipBoardSize", bytes.length);
	}

	byte[] readChunk(int size)
	{
		// Returns at most size bytes and fewer at the end; e.g. 2500 bytes read in 1000-byte
		// chunks gives 1000, 1000, 500 and then empty arrays.
		byte[] chunk = new byte[input.available() > size ? size : input.available()];
		try
		{
			input.read(chunk);
			return chunk;
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
