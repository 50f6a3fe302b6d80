/*
 * Builds a MODEL_ENTITY command in one of two forms: for one tagged entity with an optional view,
 * context, manager and name, or for a list of entity IDs. Each constructor first calls
 * handleMouseUp on the window. The deferred flag chooses the channel, MAIN when deferred and
 * DIRECT otherwise, and the ID-list form is always deferred. Lists longer than 1000 IDs are
 * streamed through a ChunkReader rather than sent inline.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.communication.CommandInput;
import com.zentaria.guiclient.MainWindow;

public class ModelEntityCommand extends ClipboardAwareCommand
{
	private ModelEntityTagsCommand.ChunkReader chunkReader;
	public boolean deferred = false;

	public ModelEntityCommand(String tag, String name, String viewTag, boolean deferred, MainWindow window)
	{
		// Passes null for view, contextTag, context and manager, so only Tag, plus ViewTag and
		// FullName when they are non-null, are sent.
		this(tag, null, viewTag, null, null, null, name, deferred, window);
	}

	public ModelEntityCommand(String tag, String manager, String name, String viewTag, boolean deferred, MainWindow window)
	{
		// Same as the constructor above, but it also forwards the manager.
		this(tag, null, viewTag, null, null, manager, name, deferred, window);
	}

	public ModelEntityCommand(String tag, String view, String viewTag, String contextTag, String context,
							  String manager, String name, boolean deferred, MainWindow window)
	{
		super(window, CommandInput.CommandType.MODEL_ENTITY);
		window.handleMouseUp();
		this.deferred = deferred;
		// Tag is set unconditionally; every other argument is sent only when it is non-null.
		setParameter("Tag", tag);
		if (viewTag != null)
			setParameter("ViewTag", viewTag);
		if (view != null)
			setParameter("ViewContainer", view);
		if (contextTag != null)
			setParameter("ContextTag", contextTag);
		if (context != null)
			setParameter("Context", context);
		if (manager != null)
			setParameter("Manager", manager);
		if (name != null)
			setParameter("FullName", name);
	}

	public ModelEntityCommand(String[] modelIDs, MainWindow window)
	{
		super(window, CommandInput.CommandType.MODEL_ENTITY);
		window.handleMouseUp();
		deferred = true;

		// With 1000 IDs they go inline; with 1001 the ChunkReader serializes them and registers
		// ModelEntityTags as a streamed parameter.
		if (modelIDs.length > 1000)
			chunkReader = new ModelEntityTagsCommand.ChunkReader(this, modelIDs);
		else
			setParameter("ModelEntityTags", modelIDs);
	}

	@Override
	public byte[] getStreamedBytes(String name, int size)
	{
		// chunkReader is null for the single-entity form and for short lists, so those requests
		// fall back to the base class.
		if (chunkReader != null && "ModelEntityTags".equals(name))
			return chunkReader.nextChunk(size);
		return super.getStreamedBytes(name, size);
	}

	public Channel getChannel()
	{
		return deferred ? Channel.MAIN : Channel.DIRECT;
	}
}
