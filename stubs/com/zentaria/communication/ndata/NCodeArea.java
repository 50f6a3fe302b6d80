// Stand-in for com.zentaria.communication.ndata.NCodeArea: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NCodeArea extends NWidget {
    public boolean editable;
    public String[] errors;
    public int height;
    public String text;
}
