// Stand-in for com.zentaria.communication.ndata.NDesktopToolBarStatus: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NDesktopToolBarStatus {
    public boolean isContextualGroupVisible;
    public boolean isHomeGroupVisible;
    public boolean isMainGroupVisible;
    public String toolBarButtonLabelStyle;
    public String toolBarDisplayMode;
}
