// Stand-in for com.zentaria.util.methods.CsColor: an RGBA color and the named colors of the client
package com.zentaria.util.methods;

public class CsColor extends ColorBase {
    public static final CsColor BLACK = new CsColor("BLACK", 0, 0, 0);
    public static final CsColor ERRORRED = new CsColor("ERRORRED", 204, 0, 0);
    public static final CsColor ORANGERED = new CsColor("ORANGERED", 255, 69, 0);

    public CsColor(int red, int green, int blue, int alpha) {
        super(null, red, green, blue, alpha);
    }

    private CsColor(String name, int red, int green, int blue) {
        super(name, red, green, blue, 255);
    }
}
