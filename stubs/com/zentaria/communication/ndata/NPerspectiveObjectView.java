// Stand-in for com.zentaria.communication.ndata.NPerspectiveObjectView (generated skeleton)
package com.zentaria.communication.ndata;


public class NPerspectiveObjectView extends NPerspectiveObject {
    public Object alwaysOpenOnServer;
    public Object canAutoHide;
    public Object contentType;
    public Object defaultFloating;
    public Object detachable;
    public Object optional;
    public Object persistent;
    public Object showAtStartup;
    public Object showTitle;
    public Object styleTag;
    public Object temporary;
}
