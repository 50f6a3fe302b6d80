// Stand-in for com.zentaria.communication.ndata.NMenuSeparator: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NMenuSeparator extends NMenuItem {
    public String text;
}
