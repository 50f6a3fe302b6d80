// Stand-in for com.zentaria.renderer.client.RendererClientFactory: creates the stand-in renderer, which draws nothing
package com.zentaria.renderer.client;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.renderer.interfaces.IRendererClient;
import com.zentaria.renderer.interfaces.IRendererClientHandler;
import com.zentaria.util.renderer.RenderLogger;
import com.zentaria.util.renderer.RenderMessage;
import com.zentaria.util.renderer.RendererEvent;
import java.util.Collections;

public class RendererClientFactory {
    public static final RendererClientFactory INSTANCE = new RendererClientFactory();

    /** A renderer that starts without fail and answers each event with a message of its type holding its data. */
    public IRendererClient createRendererClient(RendererClientSetting setting, DesktopWindow window) {
        IRendererClientHandler handler = (IRendererClientHandler) window;
        RenderLogger.log(RenderLogger.ContentType.CONNECTION, "renderer started (" + setting.toolkit + ")");
        return new IRendererClient() {
            private boolean connected = true;

            @Override
            public void receiveRendererEvent(RendererEvent event) {
                if (connected) {
                    handler.sendRenderMessage(new RenderMessage(event.getServiceTypeId(),
                            Collections.singletonList(event.getData()), false));
                }
            }

            @Override
            public void disconnectGraphics() {
                connected = false;
                RenderLogger.log(RenderLogger.ContentType.CONNECTION, "graphics disconnected");
            }
        };
    }
}
