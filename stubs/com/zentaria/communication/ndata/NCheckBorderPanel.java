// Stand-in for com.zentaria.communication.ndata.NCheckBorderPanel: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NCheckBorderPanel extends NGridPanel {
    public boolean isChecked;
}
