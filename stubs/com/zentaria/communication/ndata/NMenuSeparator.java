// Stand-in for com.zentaria.communication.ndata.NMenuSeparator (generated skeleton)
package com.zentaria.communication.ndata;


public class NMenuSeparator extends NMenuItem {
    public String text;
}
