// Stand-in for com.zentaria.communication.ndata.NDivider: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NDivider extends NWidget {
    public boolean forceVerticalUserControl;
    public boolean isVertical;
    public NColor lineColor;
    public int size;
    public String text;
    public int thickness;
}
