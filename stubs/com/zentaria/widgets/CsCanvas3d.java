// Stand-in for com.zentaria.widgets.CsCanvas3d: the renderer's drawing area for one target axis
package com.zentaria.widgets;

import com.zentaria.renderer.interfaces.IRendererClient;

public class CsCanvas3d extends CsWidget {
    private final String targetAxis;
    private final IRendererClient renderer;
    private CsCursor cursor;
    private boolean active, hasGraphicsContext = true;

    public CsCanvas3d(String tag, String targetAxis, IRendererClient renderer) {
        super(tag);
        this.targetAxis = targetAxis;
        this.renderer = renderer;
    }

    public String getTargetAxis() { return targetAxis; }
    public IRendererClient getRenderer() { return renderer; }
    public CsCursor getCursor() { return cursor; }
    public void setCursor(CsCursor cursor) { this.cursor = cursor; }
    public void activate() { active = true; }
    public boolean isActive() { return active; }
    public void destroyGraphicsContext() { hasGraphicsContext = false; }
    public boolean hasGraphicsContext() { return hasGraphicsContext; }
}
