// Stand-in for com.zentaria.textrenderer.TextRendererClientLogger (generated skeleton)
package com.zentaria.textrenderer;

import com.zentaria.gui.DesktopTextRendererLogger;

public class TextRendererClientLogger {
    public static Object getLogger() { return null; }
    public static void setLogger(DesktopTextRendererLogger a0) {}
}
