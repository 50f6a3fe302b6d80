// Stand-in for com.zentaria.communication.ndata.NToggleButton (generated skeleton)
package com.zentaria.communication.ndata;


public class NToggleButton extends NWidget {
    public Object height;
    public String icon;
    public Object styleTag;
    public String text;
}
