// Stand-in for com.zentaria.communication.ndata.NErrorDialog (generated skeleton)
package com.zentaria.communication.ndata;


public class NErrorDialog extends NDialog {
    public NMessageDialog exception;
}
