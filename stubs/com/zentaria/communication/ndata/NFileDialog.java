// Stand-in for com.zentaria.communication.ndata.NFileDialog (generated skeleton)
package com.zentaria.communication.ndata;


public class NFileDialog extends NDialog {
    public int filterIndex;
    public Object filterNames;
    public String operation;
    public String startLocation;
    public Object title;
}
