// Stand-in for com.zentaria.communication.ndata.NIcon (generated skeleton)
package com.zentaria.communication.ndata;


public class NIcon {
    public NIcon(String a0, String[] a1) {}
    public String[] decorationStrs;
    public String name;
    protected NIcon() {}
}
