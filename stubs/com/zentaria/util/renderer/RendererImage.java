// Stand-in for com.zentaria.util.renderer.RendererImage: an image the renderer can show (icons are ones)
package com.zentaria.util.renderer;


public class RendererImage {
}
