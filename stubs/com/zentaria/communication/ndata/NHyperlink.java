// Stand-in for com.zentaria.communication.ndata.NHyperlink: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NHyperlink extends NWidget {
    public String text;
    public String url;

    public String getText() { return text; }
    public String getUrl() { return url; }
}
