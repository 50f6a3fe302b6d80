// Stand-in for com.zentaria.communication.ndata.NTableListBoxDelta (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NTableListBoxDelta {
    public List<NListBoxItem> addedItems;
}
