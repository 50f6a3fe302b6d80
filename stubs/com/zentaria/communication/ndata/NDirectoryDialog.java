// Stand-in for com.zentaria.communication.ndata.NDirectoryDialog (generated skeleton)
package com.zentaria.communication.ndata;


public class NDirectoryDialog extends NDialog {
    public String startLocation;
    public Object title;
}
