// Stand-in for com.zentaria.communication.ndata.NListBoxItem (generated skeleton)
package com.zentaria.communication.ndata;


public class NListBoxItem {
    public String icon;
    public Object strings;
}
