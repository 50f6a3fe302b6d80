// Stand-in for com.zentaria.communication.ndata.NDialogContent (generated skeleton)
package com.zentaria.communication.ndata;


public class NDialogContent {
    public NDialog getDialog() { return null; }
    public boolean hasDialog() { return false; }
    public boolean isDialogView() { return false; }
}
