// Stand-in for com.zentaria.communication.ndata.NDialog: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NDialog {
    public String icon;
}
