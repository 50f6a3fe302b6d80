// Stand-in for com.zentaria.communication.ndata.NDirectoryDialog: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NDirectoryDialog extends NDialog {
    public String startLocation;
    public String title;
}
