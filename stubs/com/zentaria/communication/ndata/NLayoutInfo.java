// Stand-in for com.zentaria.communication.ndata.NLayoutInfo: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NLayoutInfo {
    public int column;
    public int columnSpan = 1;
    public NLayoutInfo.SizePolicy fill = SizePolicy.N;
    public NLayoutInfo.Grow grow = Grow.N;
    public NLayoutInfo.HAlign hAlign = HAlign.L;
    public int horizontalMargin;
    public int row;
    public int rowSpan = 1;
    public NLayoutInfo.VAlign vAlign = VAlign.T;
    public int verticalMargin;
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
