// Stand-in for com.zentaria.communication.ndata.NCheckBorderPanel (generated skeleton)
package com.zentaria.communication.ndata;


public class NCheckBorderPanel extends NGridPanel {
    public boolean isChecked;
}
