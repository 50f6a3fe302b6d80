// Stand-in for com.zentaria.communication.ndata.NMenu (generated skeleton)
package com.zentaria.communication.ndata;


public class NMenu extends NMenuItemContainer {
    public boolean append;
    public String contextPathTag;
    public String contextTag;
    public Object contextualTab;
    public boolean enableOnly;
    public Boolean isEnabled;
    public Boolean isVisible;
    public Object maxDepth;
    public Object text;
    public Object toolbarItemIconSize;
}
