// Stand-in for com.zentaria.communication.ndata.NRequestDialog (generated skeleton)
package com.zentaria.communication.ndata;


public class NRequestDialog extends NDialog {
    public String defaultString;
    public Object oneRow;
    public Object password;
    public int question;
    public Object title;
}
