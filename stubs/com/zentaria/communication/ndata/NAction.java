// Stand-in for com.zentaria.communication.ndata.NAction: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NAction extends NMenuItem {
    public int accelerator;
    public String blockingType = "NON_BLOCKING";
    public boolean isEnabled = true;
    public boolean isFocusable;
    public boolean isSelected;
    public boolean isVisible = true;
    public int requestedArguments;
    public String text;
    public String tooltip;
    public String type = "PUSH";
    public String widgetBlockingMethodStr;
    public String widgetPathTag;
    public String widgetTag;
}
