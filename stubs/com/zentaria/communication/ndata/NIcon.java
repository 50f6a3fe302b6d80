// Stand-in for com.zentaria.communication.ndata.NIcon: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NIcon {
    public String[] decorationStrs = new String[0];
    public String name;

    public NIcon() {}

    public NIcon(String name, String[] decorationStrs) {
        this.name = name;
        this.decorationStrs = decorationStrs;
    }
}
