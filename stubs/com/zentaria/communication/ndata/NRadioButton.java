// Stand-in for com.zentaria.communication.ndata.NRadioButton: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NRadioButton extends NWidget {
    public String icon;
    public String text;
}
