// Stand-in for com.zentaria.renderer.interfaces.IRendererClient (generated skeleton)
package com.zentaria.renderer.interfaces;

import com.zentaria.util.renderer.RendererEvent;

public interface IRendererClient {
    default void disconnectGraphics() {}
    default void receiveRendererEvent(RendererEvent a0) {}
}
