// Stand-in for com.zentaria.renderer.client.RendererEventClientCreator: creates the events the client's renderer receives
package com.zentaria.renderer.client;

import com.zentaria.util.renderer.RendererEventCreator;

public class RendererEventClientCreator extends RendererEventCreator {
}
