// Stand-in for com.zentaria.communication.ndata.NMenuWithAction: GUI data sent by the server
package com.zentaria.communication.ndata;

public class NMenuWithAction extends NMenu {
    public NAction action;
    public boolean forceSwitcher;
}
