// Stand-in for com.zentaria.gui.license.LicenseConnectionListener (generated skeleton)
package com.zentaria.gui.license;

import com.zentaria.communication.ndata.NLicenseConnection;

public interface LicenseConnectionListener {
    void onConnectionEvent(NLicenseConnection a0);
}
