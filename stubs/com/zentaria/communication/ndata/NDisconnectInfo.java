// Stand-in for com.zentaria.communication.ndata.NDisconnectInfo (generated skeleton)
package com.zentaria.communication.ndata;


public class NDisconnectInfo {
    public NDisconnectInfo(String a0, String[] a1, String[] a2, String[] a3) {}
    public String[] blockedLicenses;
    public String[] licenses;
    public String modelPath;
    public String[] noTestLicenses;
    protected NDisconnectInfo() {}
}
