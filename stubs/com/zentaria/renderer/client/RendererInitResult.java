// Stand-in for com.zentaria.renderer.client.RendererInitResult: how the renderer start went
package com.zentaria.renderer.client;

public class RendererInitResult {
    private final boolean canCreateRenderer;
    private final String errorMessage;

    public RendererInitResult(boolean canCreateRenderer, String errorMessage) {
        this.canCreateRenderer = canCreateRenderer;
        this.errorMessage = errorMessage;
    }

    public boolean canCreateRenderer() {
        return canCreateRenderer;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean startupFailed() {
        return !canCreateRenderer || errorMessage != null;
    }
}
