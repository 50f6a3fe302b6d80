// Stand-in for com.zentaria.communication.ndata.NProgressInfo: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NProgressInfo {
    public boolean attachVisible;
    public boolean cancelEnabled;
    public String cancelIcon;
    public String cancelTooltip;
    public boolean cancelVisible;
    public String[] detailHeaders;
    public boolean[] detailLevelEnabled;
    public String[][] detailLevels;
    public boolean fullCloseUserProgress;
    public String message;
    public String pWPathTag;
    public String pWViewTag;
    public boolean resetAttachState;
    public String stopText;
    public boolean[] stopVisible;
    public String windowTitle;
    public int work;
    public ProgressTarget progressTarget = ProgressTarget.NONE;
    public ProgressTarget getProgressTarget() { return progressTarget; }
    public static enum ProgressTarget {
        PROGRESS_VIEW, NONE, PROGRESS_WIDGET, PROGRESS_WINDOW, USER_PROGRESS_WINDOW;
    }
}
