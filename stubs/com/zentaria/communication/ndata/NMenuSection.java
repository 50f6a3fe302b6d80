// Stand-in for com.zentaria.communication.ndata.NMenuSection (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NMenuSection extends NMenuItem {
    public boolean isEnabled;
    public boolean isVisible;
    public List<Object> items;
    public Object text;
}
