// Stand-in for com.zentaria.gui.license.LicenseConnectionListener: told when the licence server connection changes
package com.zentaria.gui.license;

import com.zentaria.communication.ndata.NLicenseConnection;
import com.zentaria.gui.DesktopWindow;

public interface LicenseConnectionListener {
    void onConnectionEvent(NLicenseConnection connection);

    // as a desktop listener: asked before the window closes (false keeps it open), told when it has closed
    boolean confirmClose(DesktopWindow window);

    void onWindowClosed(DesktopWindow window);
}
