// Stand-in for com.zentaria.communication.ndata.NAbstractContainer (generated skeleton)
package com.zentaria.communication.ndata;


public class NAbstractContainer extends NWidget {
    public String bgImage;
    public Object bgImageHorMode;
    public Object bgImageVerMode;
    public String layoutGroup;
    public Object marginBottom;
    public Object marginLeft;
    public Object marginRight;
    public Object marginTop;
    public Object shrinkBeforeShowingScrollbars;
    public String title;
    public Object getGrowRowsInt() { return null; }
}
