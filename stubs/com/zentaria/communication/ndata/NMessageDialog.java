// Stand-in for com.zentaria.communication.ndata.NMessageDialog: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NMessageDialog extends NDialog {
    public String message;
    public String title;
}
