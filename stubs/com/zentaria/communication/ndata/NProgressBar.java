// Stand-in for com.zentaria.communication.ndata.NProgressBar: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NProgressBar extends NWidget {
    public String csProgressLabelTag;
    public int csProgressLevel = -1;
    public String orientation = "HORIZONTAL";
    public int value;
}
