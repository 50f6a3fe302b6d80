// Stand-in for com.zentaria.communication.ndata.NTableColumn (generated skeleton)
package com.zentaria.communication.ndata;


public class NTableColumn {
    public Object checkedIcon;
    public Object dataTypeStr;
    public Object grow;
    public String header;
    public Object resizable;
    public Object textAlignment;
    public Object uncheckedIcon;
    public int width;
}
