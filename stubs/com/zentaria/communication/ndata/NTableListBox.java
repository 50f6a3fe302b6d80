// Stand-in for com.zentaria.communication.ndata.NTableListBox (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NTableListBox extends NListBox {
    public List<NListBoxItem> items;
    public Object minWidth;
    public Object type;
}
