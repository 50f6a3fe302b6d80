// Stand-in for com.zentaria.communication.ndata.NWebBrowser: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NWebBrowser extends NWidget {
    public String[] callbackFunctions;
    public String[] cookie;
    public boolean hasBrowserListener;
    public int height;
    public String location;
    public String page;
    public String urlString;
}
