// Stand-in for com.zentaria.communication.ndata.NPerspectiveObjectView: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NPerspectiveObjectView extends NPerspectiveObject {
    public boolean alwaysOpenOnServer;
    public boolean canAutoHide;
    public String contentType;
    public String defaultFloating;
    public boolean detachable;
    public boolean optional;
    public boolean persistent;
    public boolean showAtStartup;
    public boolean showTitle;
    public String styleTag;
    public boolean temporary;
}
