// Stand-in for com.zentaria.util.license.LicenseType (generated skeleton)
package com.zentaria.util.license;


public enum LicenseType {
    COMSOLGUI;
}
