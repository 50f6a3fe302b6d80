/*
 * Sends a list of model entity tags, inline for up to 1000 entries and streamed in chunks for
 * longer lists. ChunkReader serializes the array once as a string array and registers the streamed
 * parameter and its total size on the owning command. It then hands out successive slices of the
 * bytes. ModelEntityCommand reuses the same ChunkReader for its own long ID lists.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.util.datatransfer.PrimitiveBinarySerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ModelEntityTagsCommand extends ClipboardAwareCommand
{
	private ChunkReader chunks;

	public ModelEntityTagsCommand(MainWindow window, String[] modelIDs)
	{
		super(window, CommandInput.CommandType.MODEL_ENTITY_TAGS);

		if (modelIDs.length > 1000)
			chunks = new ChunkReader(this, modelIDs);
		else
			setParameter("ModelEntityTags", modelIDs);
	}

	@Override
	public byte[] getStreamedBytes(String key, int size)
	{
		// Clipboard bytes go to the base class; every other key is served from the tag chunks.
		if ("ClipBoardText".equals(key))
			return super.getStreamedBytes(key, size);
		return chunks.nextChunk(size);
	}

	public static class ChunkReader
	{
		private ByteArrayInputStream input;

		public ChunkReader(ClientBridgeCommand command, String[] modelIDs)
		{
			// The streamed parameter is registered before the bytes exist, and ModelEntityTagsSize
			// is set afterwards to the full serialized length.
			command.addStreamedParameter("ModelEntityTags");

			byte[] bytes;
			try
			{
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(buf);
				PrimitiveBinarySerializer.write(PrimitiveBinarySerializer.PrimitiveType.STRINGARRAY, out, modelIDs);
				bytes = buf.toByteArray();
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
			input = new ByteArrayInputStream(bytes);
			command.setParameter("ModelEntityTagsSize", bytes.length);
		}

		public byte[] nextChunk(int size)
		{
			// Takes up to size bytes; e.g. 2500 bytes with size 1000 gives 1000, 1000, 500 and
			// then an empty chunk.
			int sz = input.available() > size ? size : input.available();
			byte[] chunk = new byte[sz];
			try
			{
				input.read(chunk);
				// The empty chunk marks the end and rewinds the stream to its start, because a
				// ByteArrayInputStream's mark defaults to offset 0, so the tags can be read again
				// from the beginning.
				if (sz == 0)
					input.reset();
				return chunk;
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}
}
