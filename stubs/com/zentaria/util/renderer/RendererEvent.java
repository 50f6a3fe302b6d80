// Stand-in for com.zentaria.util.renderer.RendererEvent (generated skeleton)
package com.zentaria.util.renderer;


public class RendererEvent {
    public void deserialize(byte[] a0) {}
}
