// Stand-in for com.zentaria.communication.ndata.NMenuSection: GUI data sent by the server
package com.zentaria.communication.ndata;

public class NMenuSection extends NMenuItemContainer {
    public boolean isEnabled = true;
    public boolean isVisible = true;
    public String text;
}
