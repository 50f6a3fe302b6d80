// Stand-in for com.zentaria.renderer.interfaces.IRendererClientHandler (generated skeleton)
package com.zentaria.renderer.interfaces;


public interface IRendererClientHandler {
}
