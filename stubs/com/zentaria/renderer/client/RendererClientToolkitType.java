// Stand-in for com.zentaria.renderer.client.RendererClientToolkitType (generated skeleton)
package com.zentaria.renderer.client;


public class RendererClientToolkitType {
    public static Object SWT;
}
