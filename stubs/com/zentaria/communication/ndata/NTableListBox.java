// Stand-in for com.zentaria.communication.ndata.NTableListBox: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NTableListBox extends NListBox {
    public List<NListBoxItem> items;
    public int minWidth;
    public String type;
}
