// Stand-in for com.zentaria.communication.ndata.NToggleButton: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NToggleButton extends NWidget {
    public int height;
    public String icon;
    public String styleTag;
    public String text;
}
