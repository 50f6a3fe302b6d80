// Stand-in for com.zentaria.communication.ndata.NAction (generated skeleton)
package com.zentaria.communication.ndata;


public class NAction extends NMenuItem {
    public int accelerator;
    public Object blockingType;
    public boolean isEnabled;
    public Object isFocusable;
    public boolean isSelected;
    public boolean isVisible;
    public int requestedArguments;
    public String text;
    public String tooltip;
    public Object type;
    public Object widgetBlockingMethodStr;
    public String widgetPathTag;
    public String widgetTag;
}
