// Stand-in for com.zentaria.communication.ndata.NFileDialog: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NFileDialog extends NDialog {
    public int filterIndex;
    public String[] filterNames;
    public String operation;
    public String startLocation;
    public String title;
}
