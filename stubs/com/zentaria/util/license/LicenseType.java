// Stand-in for com.zentaria.util.license.LicenseType: licence features a client asks for
package com.zentaria.util.license;

public enum LicenseType {
    COMSOLGUI;
}
