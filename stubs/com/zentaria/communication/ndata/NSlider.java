// Stand-in for com.zentaria.communication.ndata.NSlider: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NSlider extends NProgressBar {
    public int height;
    public int maxValue = 100;
    public int minValue;
}
