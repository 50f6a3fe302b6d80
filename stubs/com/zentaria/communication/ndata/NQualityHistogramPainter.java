// Stand-in for com.zentaria.communication.ndata.NQualityHistogramPainter (generated skeleton)
package com.zentaria.communication.ndata;


public class NQualityHistogramPainter extends NPaintable {
    public Object distr;
    public Object height;
    public String paintableTag;
}
