// Stand-in for com.zentaria.renderer.client.RendererStartupFailedHandler (generated skeleton)
package com.zentaria.renderer.client;


public interface RendererStartupFailedHandler {
    static void handlePreference(RendererInitResult a0, boolean a1) {}
}
