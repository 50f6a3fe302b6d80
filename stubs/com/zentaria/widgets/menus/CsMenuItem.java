// Stand-in for com.zentaria.widgets.menus.CsMenuItem: an entry of a menu or toolbar; plain instances are separators
package com.zentaria.widgets.menus;

import com.zentaria.widgets.actions.CsAction;
import com.zentaria.widgets.actions.CsActionInfo;

public class CsMenuItem {
    private final String tag;
    private String text;
    private boolean enabled = true;
    private boolean visible = true;
    private boolean forceText;
    private CsAction.ActionSize preferredSize = CsAction.ActionSize.DEFAULT;
    private CsMenu.ItemIconSize toolbarItemIconSize = CsMenu.ItemIconSize.SMALL;
    CsMenuItemContainer parent;

    public CsMenuItem(String tag, String text) {
        this.tag = tag;
        this.text = text;
    }

    public String getTag() { return tag; }

    /** the text as shown: a leading '#' marks a literal text */
    public String getText() { return text != null && text.startsWith("#") ? text.substring(1) : text; }

    public void setText(String text) { this.text = text; }

    public CsMenuItemContainer getParent() { return parent; }

    /** the action the item runs, if any */
    public CsActionInfo getActionInfo() { return null; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isForceText() { return forceText; }

    public void setForceText(boolean forceText) { this.forceText = forceText; }

    public CsAction.ActionSize getPreferredSize() { return preferredSize; }

    public void setPreferredSize(CsAction.ActionSize preferredSize) { this.preferredSize = preferredSize; }

    public CsMenu.ItemIconSize getToolbarItemIconSize() { return toolbarItemIconSize; }

    public void setToolbarItemIconSize(CsMenu.ItemIconSize size) { this.toolbarItemIconSize = size; }
}
