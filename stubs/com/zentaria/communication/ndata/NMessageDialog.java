// Stand-in for com.zentaria.communication.ndata.NMessageDialog (generated skeleton)
package com.zentaria.communication.ndata;


public class NMessageDialog extends NDialog {
    public Object message;
    public Object title;
}
