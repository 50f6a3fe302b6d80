// Stand-in for com.zentaria.util.license.LicenseManager: there is no licence; nothing passes the check
package com.zentaria.util.license;

public class LicenseManager {
    public static boolean hasLicense() {
        return false;
    }
}
