// Stand-in for com.zentaria.widgets.CsCanvas3d (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.renderer.interfaces.IRendererClient;

public class CsCanvas3d extends CsWidget {
    public CsCanvas3d(String a0, Object a1, IRendererClient a2) {}
    public CsCanvas3d(String a0, String a1, IRendererClient a2) {}
    public void activate() {}
    public void destroyGraphicsContext() {}
    public void setCursor(Object a0) {}
    protected CsCanvas3d() {}
}
