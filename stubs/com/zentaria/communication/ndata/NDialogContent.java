// Stand-in for com.zentaria.communication.ndata.NDialogContent: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NDialogContent {
    public NDialog dialog;

    public NDialog getDialog() { return dialog; }
    public boolean hasDialog() { return dialog != null; }
    public boolean isDialogView() { return dialog instanceof NDialogView; }
}
