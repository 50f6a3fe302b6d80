// Stand-in for com.zentaria.communication.ndata.NMenuItemContainer: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.ArrayList;

import java.util.List;

public class NMenuItemContainer extends NMenuItem {
    public List<NMenuItem> items = new ArrayList<NMenuItem>();
}
