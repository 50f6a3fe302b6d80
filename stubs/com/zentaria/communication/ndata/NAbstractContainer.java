// Stand-in for com.zentaria.communication.ndata.NAbstractContainer: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NAbstractContainer extends NWidget {
    public String bgImage;
    public int bgImageHorMode;
    public int bgImageVerMode;
    public String layoutGroup;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public boolean shrinkBeforeShowingScrollbars;
    public String title;
    public int[] growRows;
    public int[] getGrowRowsInt() { return growRows; }
}
