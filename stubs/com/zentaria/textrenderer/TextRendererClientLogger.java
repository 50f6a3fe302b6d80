// Stand-in for com.zentaria.textrenderer.TextRendererClientLogger: holds the logger the text renderer reports to
package com.zentaria.textrenderer;

import com.zentaria.gui.DesktopTextRendererLogger;

public class TextRendererClientLogger {
    private static DesktopTextRendererLogger logger;

    public static DesktopTextRendererLogger getLogger() {
        return logger;
    }

    public static void setLogger(DesktopTextRendererLogger logger) {
        TextRendererClientLogger.logger = logger;
    }
}
