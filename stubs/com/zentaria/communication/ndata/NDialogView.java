// Stand-in for com.zentaria.communication.ndata.NDialogView: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NDialogView extends NDialog {
    public NView view;
}
