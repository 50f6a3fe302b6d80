// Stand-in for com.zentaria.renderer.client.RendererClientSetting: what the renderer is started with
package com.zentaria.renderer.client;

import com.zentaria.util.renderer.RendererImage;

public class RendererClientSetting {
    public final Object nativeDisplay;
    public final int fontSize;
    public final RendererImage[] images;
    public final RendererClientToolkitType toolkit;

    public RendererClientSetting(Object nativeDisplay, int fontSize, RendererImage[] images, RendererClientToolkitType toolkit) {
        this.nativeDisplay = nativeDisplay;
        this.fontSize = fontSize;
        this.images = images;
        this.toolkit = toolkit;
    }
}
