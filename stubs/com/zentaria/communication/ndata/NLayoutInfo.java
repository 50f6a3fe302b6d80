// Stand-in for com.zentaria.communication.ndata.NLayoutInfo (generated skeleton)
package com.zentaria.communication.ndata;


public class NLayoutInfo {
    public Object column;
    public Object columnSpan;
    public NLayoutInfo.SizePolicy fill;
    public NLayoutInfo.Grow grow;
    public NLayoutInfo.HAlign hAlign;
    public Object horizontalMargin;
    public Object row;
    public Object rowSpan;
    public NLayoutInfo.VAlign vAlign;
    public Object verticalMargin;
    public static enum Grow {
        N, H, V, B;
    }
    public static enum HAlign {
        L, C, R, F;
    }
    public static enum SizePolicy {
        N, H, V, B;
    }
    public static enum VAlign {
        T, C, B, F;
    }
}
