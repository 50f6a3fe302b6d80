// Stand-in for com.zentaria.gui.histogram.HistogramPainterModel (generated skeleton)
package com.zentaria.gui.histogram;


public class HistogramPainterModel extends com.zentaria.gui.painters.HistogramPainterModel {
    public HistogramPainterModel() {}
    public Object getTag() { return null; }
    public void setDistribution(Object a0) {}
    public void setHeight(Object a0) {}
}
