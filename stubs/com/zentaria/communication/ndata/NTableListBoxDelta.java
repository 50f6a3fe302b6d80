// Stand-in for com.zentaria.communication.ndata.NTableListBoxDelta: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NTableListBoxDelta {
    public List<NListBoxItem> addedItems;
}
