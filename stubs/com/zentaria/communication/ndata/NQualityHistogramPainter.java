// Stand-in for com.zentaria.communication.ndata.NQualityHistogramPainter: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NQualityHistogramPainter extends NPaintable {
    public double[] distr;
    public int height;
    public String paintableTag;
}
