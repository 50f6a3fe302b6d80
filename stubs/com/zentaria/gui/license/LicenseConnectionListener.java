// Stand-in for com.zentaria.gui.license.LicenseConnectionListener: told when the licence server connection changes
package com.zentaria.gui.license;

import com.zentaria.communication.ndata.NLicenseConnection;

public interface LicenseConnectionListener {
    void onConnectionEvent(NLicenseConnection connection);
}
