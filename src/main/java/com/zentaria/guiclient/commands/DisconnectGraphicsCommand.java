/*
 * Builds a DISCONNECT_GRAPHICS command with no parameters and logs its creation under the
 * CONNECTION render-log category, so each disconnect request leaves a trace.
 */
package com.zentaria.guiclient.commands;

import com.zentaria.client.interfaces.ClientBridgeCommand;
import com.zentaria.communication.CommandInput;
import com.zentaria.util.renderer.RenderLogger;

public class DisconnectGraphicsCommand extends ClientBridgeCommand
{
	public DisconnectGraphicsCommand()
	{
		super(CommandInput.CommandType.DISCONNECT_GRAPHICS);
		RenderLogger.log(RenderLogger.ContentType.CONNECTION, "Create ClientDisconnectGraphicsCommand in SWT client.");
	}
}
