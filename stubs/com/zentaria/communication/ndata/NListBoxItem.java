// Stand-in for com.zentaria.communication.ndata.NListBoxItem: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NListBoxItem {
    public String icon;
    public String[] strings;
}
