// Stand-in for com.zentaria.communication.ndata.NMenuSection: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NMenuSection extends NMenuItem {
    public boolean isEnabled;
    public boolean isVisible;
    public List<NMenuItem> items;
    public String text;
}
