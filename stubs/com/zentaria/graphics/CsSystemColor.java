// Stand-in for com.zentaria.graphics.CsSystemColor: the named system colors (GTK default theme values)
package com.zentaria.graphics;

import com.zentaria.util.methods.ColorBase;

public class CsSystemColor {
    public static final ColorBase DISABLED = new ColorBase("DISABLED", 160, 160, 160, 255);
    public static final ColorBase DISABLED_TEXT = new ColorBase("DISABLED_TEXT", 139, 142, 143, 255);
    public static final ColorBase LIST_BACKGROUND = new ColorBase("LIST_BACKGROUND", 255, 255, 255, 255);
    public static final ColorBase TEXT_DISABLED_FOREGROUND = new ColorBase("TEXT_DISABLED_FOREGROUND", 139, 142, 143, 255);
    public static final ColorBase TEXT_FOREGROUND = new ColorBase("TEXT_FOREGROUND", 0, 0, 0, 255);
}
