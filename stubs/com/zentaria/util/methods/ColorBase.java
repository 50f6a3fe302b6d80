// Stand-in for com.zentaria.util.methods.ColorBase: a color given by its components, optionally named
package com.zentaria.util.methods;

public class ColorBase {
    private final String name;
    private final int red;
    private final int green;
    private final int blue;
    private final int alpha;

    public ColorBase(String name, int red, int green, int blue, int alpha) {
        this.name = name;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public String getName() { return name; }
    public int getRed() { return red; }
    public int getGreen() { return green; }
    public int getBlue() { return blue; }
    public int getAlpha() { return alpha; }
}
