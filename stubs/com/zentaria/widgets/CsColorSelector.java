// Stand-in for com.zentaria.widgets.CsColorSelector (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.gui.DesktopWindow;
import com.zentaria.util.methods.ColorBase;
import com.zentaria.util.methods.CsColor;

public class CsColorSelector extends CsWidget {
    public CsColorSelector(String a0, DesktopWindow a1, String a2, String a3, ColorBase a4, CsColor[] a5) {}
    public void addColorListener(ICsColorListener a0) {}
    public void setColor(ColorBase a0) {}
    public void setColors(CsColor[] a0) {}
    public void setSelectedColor(ColorBase a0) {}
    protected CsColorSelector() {}
}
