// Stand-in for com.zentaria.renderer.client.RendererEventClientCreator (generated skeleton)
package com.zentaria.renderer.client;

import com.zentaria.util.renderer.RendererEventCreator;

public class RendererEventClientCreator extends RendererEventCreator {
    public RendererEventClientCreator() {}
}
