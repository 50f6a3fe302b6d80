// Stand-in for com.zentaria.communication.ndata.NSection: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NSection {
    public boolean collapsible;
    public boolean expanded;
    public boolean hideExpander;
    public NAbstractContainer panel;
    public String tag;
    public String text;
    public NMenu toolBar;
}
