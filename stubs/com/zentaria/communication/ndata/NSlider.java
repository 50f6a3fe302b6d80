// Stand-in for com.zentaria.communication.ndata.NSlider (generated skeleton)
package com.zentaria.communication.ndata;


public class NSlider extends NProgressBar {
    public Object height;
    public Object maxValue;
    public Object minValue;
}
