// Stand-in for com.zentaria.communication.ndata.NTab: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTab {
    public NWidget content;
    public String tag;
    public String title;
}
