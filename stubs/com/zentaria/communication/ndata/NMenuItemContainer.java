// Stand-in for com.zentaria.communication.ndata.NMenuItemContainer (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NMenuItemContainer extends NMenuItem {
    public List<NMenuItem> items;
}
