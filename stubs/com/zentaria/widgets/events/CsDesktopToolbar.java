// Stand-in for com.zentaria.widgets.events.CsDesktopToolbar: display modes of the desktop toolbar
package com.zentaria.widgets.events;

public class CsDesktopToolbar {
    public enum DisplayMode {
        STANDARD, COMPACT;
    }
}
