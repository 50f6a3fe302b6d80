// Stand-in for com.zentaria.util.renderer.RendererEventCreator (generated skeleton)
package com.zentaria.util.renderer;


public class RendererEventCreator {
    public RendererEvent createRendererEvent(int a0) { return null; }
}
