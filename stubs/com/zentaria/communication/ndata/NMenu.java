// Stand-in for com.zentaria.communication.ndata.NMenu: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NMenu extends NMenuItemContainer {
    public boolean append;
    public String contextPathTag;
    public String contextTag;
    public String contextualTab;
    public boolean enableOnly;
    public boolean isEnabled = true;
    public boolean isVisible = true;
    public int maxDepth;
    public String text;
    public String toolbarItemIconSize = "SMALL";
}
