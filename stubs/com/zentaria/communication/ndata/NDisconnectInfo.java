// Stand-in for com.zentaria.communication.ndata.NDisconnectInfo: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NDisconnectInfo {
    public String[] blockedLicenses;
    public String[] licenses;
    public String modelPath;
    public String[] noTestLicenses;

    public NDisconnectInfo() {}

    public NDisconnectInfo(String modelPath, String[] licenses, String[] blockedLicenses, String[] noTestLicenses) {
        this.modelPath = modelPath;
        this.licenses = licenses;
        this.blockedLicenses = blockedLicenses;
        this.noTestLicenses = noTestLicenses;
    }
}
