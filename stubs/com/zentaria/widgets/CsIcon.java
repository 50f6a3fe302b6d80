// Stand-in for com.zentaria.widgets.CsIcon (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.util.renderer.RendererImage;

public class CsIcon extends RendererImage {
    public CsIcon(String a0) {}
    public void addDecoration(CsIcon.Decoration a0) {}
    public boolean exists() { return false; }
    public String getName() { return null; }
    public void getURL() {}
    protected CsIcon() {}
    public static enum Decoration {
        ;
    }
}
