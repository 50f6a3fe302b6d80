// Stand-in for com.zentaria.renderer.client.RendererClientSetting (generated skeleton)
package com.zentaria.renderer.client;

import com.zentaria.util.renderer.RendererImage;

public class RendererClientSetting {
    public RendererClientSetting(Object a0, int a1, RendererImage[] a2, Object a3) {}
    protected RendererClientSetting() {}
}
