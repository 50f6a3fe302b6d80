// Stand-in for com.zentaria.communication.ndata.NComboBox (generated skeleton)
package com.zentaria.communication.ndata;


public class NComboBox extends NWidget {
    public Object descriptions;
    public String selected;
    public Object values;
}
