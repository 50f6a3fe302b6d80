// Stand-in for com.zentaria.communication.ndata.NView (generated skeleton)
package com.zentaria.communication.ndata;


public class NView {
    public boolean blockingClose;
    public Object blockingMethodStr;
    public Object cancelButton;
    public Object defaultButton;
    public String description;
    public Object dialogHeight;
    public Object dialogWidth;
    public boolean documentation;
    public String extraViewTag;
    public boolean horizontallyScrollable;
    public String icon;
    public boolean isOnScreen;
    public boolean onlyRefreshToolBar;
    public Object operation;
    public NGridPanel panel;
    public boolean resizableDialog;
    public boolean runPostShow;
    public boolean runPostShowBlocking;
    public boolean showAsWindow;
    public String targetAxis;
    public Object text;
    public NMenu toolBar;
    public boolean verticallyScrollable;
    public String viewContainer;
    public String viewTag;
}
