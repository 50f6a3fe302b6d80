// Stand-in for com.zentaria.communication.ndata.NDialog (generated skeleton)
package com.zentaria.communication.ndata;


public class NDialog {
    public String icon;
}
