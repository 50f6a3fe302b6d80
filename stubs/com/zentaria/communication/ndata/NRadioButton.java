// Stand-in for com.zentaria.communication.ndata.NRadioButton (generated skeleton)
package com.zentaria.communication.ndata;


public class NRadioButton extends NWidget {
    public String icon;
    public Object text;
}
