// Stand-in for com.zentaria.renderer.client.RendererInitResult (generated skeleton)
package com.zentaria.renderer.client;


public class RendererInitResult {
    public boolean canCreateRenderer() { return false; }
    public String getErrorMessage() { return null; }
    public boolean startupFailed() { return false; }
}
