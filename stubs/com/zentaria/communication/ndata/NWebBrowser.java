// Stand-in for com.zentaria.communication.ndata.NWebBrowser (generated skeleton)
package com.zentaria.communication.ndata;


public class NWebBrowser extends NWidget {
    public String[] callbackFunctions;
    public String[] cookie;
    public boolean hasBrowserListener;
    public int height;
    public Object location;
    public Object page;
    public Object urlString;
}
