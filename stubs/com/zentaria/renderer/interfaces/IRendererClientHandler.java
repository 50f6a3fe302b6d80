// Stand-in for com.zentaria.renderer.interfaces.IRendererClientHandler: the desktop side the renderer talks to
package com.zentaria.renderer.interfaces;

import com.zentaria.renderer.client.RendererInitResult;
import com.zentaria.util.renderer.RenderMessage;

public interface IRendererClientHandler {
    void sendRenderMessage(RenderMessage message);

    void rendererStartupFailed(RendererInitResult result);
}
