// Stand-in for com.zentaria.widgets.events.CsDesktopToolbar (generated skeleton)
package com.zentaria.widgets.events;


public class CsDesktopToolbar {
    public static class DisplayMode {
        public static Object COMPACT;
        public static Object STANDARD;
        public static CsDesktopToolbar.DisplayMode a;
        public static CsDesktopToolbar.DisplayMode b;
    }
}
