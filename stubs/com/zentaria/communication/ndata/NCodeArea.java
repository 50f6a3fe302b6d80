// Stand-in for com.zentaria.communication.ndata.NCodeArea (generated skeleton)
package com.zentaria.communication.ndata;


public class NCodeArea extends NWidget {
    public boolean editable;
    public Object errors;
    public Object height;
    public String text;
}
