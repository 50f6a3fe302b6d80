// Stand-in for com.zentaria.communication.ndata.NTreeIconLabelUpdate: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTreeIconLabelUpdate {
    public boolean checked;
    public boolean checkedChanged;
    public String icon;
    public NTreeLabel label;
    public String tag;
    public String toolTip;
}
