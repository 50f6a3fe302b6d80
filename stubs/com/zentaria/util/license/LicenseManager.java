// Stand-in for com.zentaria.util.license.LicenseManager (generated skeleton)
package com.zentaria.util.license;


public class LicenseManager {
    public static boolean hasLicense() { return false; }
}
