// Stand-in for com.zentaria.gui.toolkit.ToolbarModeDesktop: a desktop whose toolbar mode follows a context
package com.zentaria.gui.toolkit;

import com.zentaria.gui.swt.SWTDesktop;

public class ToolbarModeDesktop extends SWTDesktop {
    private String context;

    public ToolbarModeSwitcherHandler getToolbarModeSwitcherHandler() {
        return c -> context = c;
    }

    public String getContext() {
        return context;
    }

    public static interface ToolbarModeSwitcherHandler {
        void setContext(String context);
    }
}
