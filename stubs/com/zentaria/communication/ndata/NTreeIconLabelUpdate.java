// Stand-in for com.zentaria.communication.ndata.NTreeIconLabelUpdate (generated skeleton)
package com.zentaria.communication.ndata;


public class NTreeIconLabelUpdate {
    public Object checked;
    public boolean checkedChanged;
    public String icon;
    public NTreeLabel label;
    public String tag;
    public String toolTip;
}
