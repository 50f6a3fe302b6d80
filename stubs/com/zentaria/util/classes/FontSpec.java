// Stand-in for com.zentaria.util.classes.FontSpec: font name, size (0 = default size) and style
package com.zentaria.util.classes;

public class FontSpec {
    private static int defaultSize = 9;

    private final String name;
    private final int style;
    private int size;

    public FontSpec(String name, int size) {
        this(name, size, 0);
    }

    public FontSpec(String name, int size, int style) {
        this.name = name;
        this.size = size;
        this.style = style;
    }

    public static void setDefaultSize(int size) {
        defaultSize = size;
    }

    public String getName() { return name; }
    public int getStyle() { return style; }
    public int getSize() { return size > 0 ? size : defaultSize; }

    public void setSize(int size) {
        this.size = size;
    }

    public FontSpec withSize(int size) {
        return new FontSpec(name, size, style);
    }
}
