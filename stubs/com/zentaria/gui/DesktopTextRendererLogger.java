// Stand-in for com.zentaria.gui.DesktopTextRendererLogger: logs the text renderer's messages for a desktop window
package com.zentaria.gui;

import com.zentaria.util.logger.FlLogger;

public class DesktopTextRendererLogger {
    private final DesktopWindow window;

    public DesktopTextRendererLogger(DesktopWindow window) {
        this.window = window;
    }

    public void log(String message) {
        FlLogger.log("text renderer (" + window.getTag() + "): " + message);
    }
}
