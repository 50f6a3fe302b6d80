// Stand-in for com.zentaria.graphics.CsSystemColor (generated skeleton)
package com.zentaria.graphics;

import com.zentaria.util.methods.ColorBase;

public class CsSystemColor {
    public static Object DISABLED;
    public static Object DISABLED_TEXT;
    public static ColorBase LIST_BACKGROUND;
    public static ColorBase TEXT_DISABLED_FOREGROUND;
    public static ColorBase TEXT_FOREGROUND;
}
