// Stand-in for com.zentaria.communication.ndata.NMenuWithAction (generated skeleton)
package com.zentaria.communication.ndata;


public class NMenuWithAction extends NMenuItem {
    public NAction action;
    public Object forceSwitcher;
    public boolean isEnabled;
    public Object isVisible;
    public Object text;
}
