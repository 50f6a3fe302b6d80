// Stand-in for com.zentaria.communication.ndata.NWebInfo: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NWebInfo {
    public String[] uriStrings;
}
