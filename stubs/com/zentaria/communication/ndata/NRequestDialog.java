// Stand-in for com.zentaria.communication.ndata.NRequestDialog: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NRequestDialog extends NDialog {
    public String defaultString;
    public boolean oneRow;
    public boolean password;
    public String question;
    public String title;
}
