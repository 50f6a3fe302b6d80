// Stand-in for com.zentaria.renderer.client.RendererStartupFailedHandler: reports a failed renderer start
package com.zentaria.renderer.client;

import com.zentaria.util.renderer.RenderLogger;

public interface RendererStartupFailedHandler {
    static void handlePreference(RendererInitResult result, boolean save) {
        RenderLogger.log(RenderLogger.ContentType.CONNECTION, "renderer start failed: " + result.getErrorMessage());
    }
}
