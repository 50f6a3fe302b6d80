// Stand-in for com.zentaria.gui.histogram.HistogramPainterModel: the quality histogram: its distribution and height
package com.zentaria.gui.histogram;

public class HistogramPainterModel extends com.zentaria.gui.painters.HistogramPainterModel {
    private double[] distribution = new double[0];
    private int height;

    public HistogramPainterModel() {
        super("histogram");
    }

    public double[] getDistribution() {
        return distribution;
    }

    public void setDistribution(double[] distribution) {
        this.distribution = distribution;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
