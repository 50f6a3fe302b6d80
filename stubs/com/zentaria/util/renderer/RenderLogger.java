// Stand-in for com.zentaria.util.renderer.RenderLogger (generated skeleton)
package com.zentaria.util.renderer;


public class RenderLogger {
    public static void log(RenderLogger.ContentType a0, String a1) {}
    public static enum ContentType {
        GRAPHICS_CONTEXT, CONNECTION;
    }
}
