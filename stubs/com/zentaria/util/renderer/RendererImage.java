// Stand-in for com.zentaria.util.renderer.RendererImage (generated skeleton)
package com.zentaria.util.renderer;


public class RendererImage {
}
