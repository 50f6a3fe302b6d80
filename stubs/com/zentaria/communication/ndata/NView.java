// Stand-in for com.zentaria.communication.ndata.NView: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NView {
    public boolean blockingClose;
    public String blockingMethodStr;
    public String cancelButton;
    public String defaultButton;
    public String description;
    public int dialogHeight;
    public int dialogWidth;
    public boolean documentation;
    public String extraViewTag;
    public boolean horizontallyScrollable;
    public String icon;
    public boolean isOnScreen;
    public boolean onlyRefreshToolBar;
    public String operation;
    public NGridPanel panel;
    public boolean resizableDialog;
    public boolean runPostShow;
    public boolean runPostShowBlocking;
    public boolean showAsWindow;
    public String targetAxis;
    public String text;
    public NMenu toolBar;
    public boolean verticallyScrollable;
    public String viewContainer;
    public String viewTag;
}
