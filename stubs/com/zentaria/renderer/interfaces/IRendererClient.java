// Stand-in for com.zentaria.renderer.interfaces.IRendererClient: the desktop's connection to the renderer
package com.zentaria.renderer.interfaces;

import com.zentaria.util.renderer.RendererEvent;

public interface IRendererClient {
    void receiveRendererEvent(RendererEvent event);

    void disconnectGraphics();
}
