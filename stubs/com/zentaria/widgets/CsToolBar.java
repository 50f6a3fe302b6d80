// Stand-in for com.zentaria.widgets.CsToolBar: widget showing one tool bar of a tool bar manager
package com.zentaria.widgets;

import com.zentaria.widgets.menus.CsToolBarManager;

public class CsToolBar extends CsWidget {
    private final Orientation orientation;
    private String toolBarTag;
    private CsToolBarManager toolBarManager;

    public CsToolBar(String tag, Orientation orientation) {
        super(tag);
        this.orientation = orientation;
    }

    public Orientation getOrientation() { return orientation; }
    public String getToolBarTag() { return toolBarTag; }
    public CsToolBarManager getToolBarManager() { return toolBarManager; }

    public void setToolBar(String toolBarTag, CsToolBarManager manager) {
        this.toolBarTag = toolBarTag;
        toolBarManager = manager;
        changed();
    }

    public void updateToolBar(String toolBarTag, CsToolBarManager manager, boolean force) { setToolBar(toolBarTag, manager); }


    public static enum Orientation {
        a, HORIZONTAL, VERTICAL;
    }
}
