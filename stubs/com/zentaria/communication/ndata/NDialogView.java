// Stand-in for com.zentaria.communication.ndata.NDialogView (generated skeleton)
package com.zentaria.communication.ndata;


public class NDialogView extends NDialog {
    public NView view;
}
