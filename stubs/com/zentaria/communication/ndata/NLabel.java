// Stand-in for com.zentaria.communication.ndata.NLabel: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NLabel extends NWidget {
    public int fontSize;
    public int fontStyle;
    public int height;
    public String icon;
    public String text;
}
