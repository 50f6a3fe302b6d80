// Stand-in for com.zentaria.renderer.client.RendererClientFactory (generated skeleton)
package com.zentaria.renderer.client;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.renderer.interfaces.IRendererClient;

public class RendererClientFactory {
    public static RendererClientFactory INSTANCE;
    public IRendererClient createRendererClient(RendererClientSetting a0, DesktopWindow a1) { return null; }
}
