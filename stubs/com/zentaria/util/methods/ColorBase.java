// Stand-in for com.zentaria.util.methods.ColorBase (generated skeleton)
package com.zentaria.util.methods;


public class ColorBase {
    public int getAlpha() { return 0; }
    public int getBlue() { return 0; }
    public int getGreen() { return 0; }
    public Object getName() { return null; }
    public int getRed() { return 0; }
}
