// Stand-in for com.zentaria.util.renderer.RenderMessage (generated skeleton)
package com.zentaria.util.renderer;


public class RenderMessage extends RendererMessage {
}
