// Stand-in for com.zentaria.util.classes.EquationImageInfo: size of a rendered equation image, or the error
package com.zentaria.util.classes;

public class EquationImageInfo {
    private final int height;
    private final int depth;
    private final int width;
    private final String errorText;

    public EquationImageInfo(String errorText) {
        this(0, 0, 0, errorText);
    }

    public EquationImageInfo(int height, int depth, int width) {
        this(height, depth, width, null);
    }

    private EquationImageInfo(int height, int depth, int width, String errorText) {
        this.height = height;
        this.depth = depth;
        this.width = width;
        this.errorText = errorText;
    }

    public int getHeight() { return height; }
    public int getDepth() { return depth; }
    public int getWidth() { return width; }
    public String getErrorText() { return errorText; }
}
