// Stand-in for com.zentaria.communication.ndata.NCheckBox: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NCheckBox extends NWidget {
    public String text;
}
