// Stand-in for com.zentaria.communication.ndata.NComboBox: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NComboBox extends NWidget {
    public String[] descriptions;
    public String selected;
    public String[] values;
}
