// Stand-in for com.zentaria.gui.DesktopTextRendererLogger (generated skeleton)
package com.zentaria.gui;


public class DesktopTextRendererLogger {
    public DesktopTextRendererLogger(DesktopWindow a0) {}
    protected DesktopTextRendererLogger() {}
}
