// Stand-in for com.zentaria.widgets.PaintPanel (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.graphics.PainterModel;
import com.zentaria.gui.painters.HistogramPainterModel;

public class PaintPanel extends CsWidget {
    public PaintPanel(String a0) {}
    public void addLayer(Object a0, float a1, String[] a2) {}
    public void addPainter(HistogramPainterModel a0, int a1) {}
    public PainterModel getPainter(String a0) { return null; }
    public void repaintPainters() {}
    protected PaintPanel() {}
}
