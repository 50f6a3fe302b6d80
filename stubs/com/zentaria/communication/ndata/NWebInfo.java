// Stand-in for com.zentaria.communication.ndata.NWebInfo (generated skeleton)
package com.zentaria.communication.ndata;


public class NWebInfo {
    public String[] uriStrings;
}
