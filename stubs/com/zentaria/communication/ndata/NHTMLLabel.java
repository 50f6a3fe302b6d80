// Stand-in for com.zentaria.communication.ndata.NHTMLLabel: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NHTMLLabel extends NWidget {
    public String text;
}
