// Stand-in for com.zentaria.communication.ndata.NHyperlink (generated skeleton)
package com.zentaria.communication.ndata;


public class NHyperlink extends NWidget {
    public String getText() { return null; }
    public String getUrl() { return null; }
}
