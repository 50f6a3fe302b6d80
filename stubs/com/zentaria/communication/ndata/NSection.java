// Stand-in for com.zentaria.communication.ndata.NSection (generated skeleton)
package com.zentaria.communication.ndata;


public class NSection {
    public Object collapsible;
    public boolean expanded;
    public Object hideExpander;
    public NAbstractContainer panel;
    public String tag;
    public Object text;
    public NMenu toolBar;
}
