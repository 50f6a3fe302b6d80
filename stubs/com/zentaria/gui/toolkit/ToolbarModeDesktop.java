// Stand-in for com.zentaria.gui.toolkit.ToolbarModeDesktop (generated skeleton)
package com.zentaria.gui.toolkit;

import com.zentaria.gui.swt.SWTDesktop;

public class ToolbarModeDesktop extends SWTDesktop {
    public ToolbarModeDesktop.ToolbarModeSwitcherHandler getToolbarModeSwitcherHandler() { return null; }
    public static interface ToolbarModeSwitcherHandler {
        void setContext(String a0);
    }
}
