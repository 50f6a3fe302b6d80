// Stand-in for com.zentaria.communication.ndata.NErrorDialog: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NErrorDialog extends NDialog {
    public NMessageDialog exception;
}
