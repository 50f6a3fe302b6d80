// Stand-in for com.zentaria.communication.ndata.NMainWindow: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.ArrayList;
import java.util.List;

public class NMainWindow {
    public String tag;
    public boolean closeDesktop;
    public NDesktopSize desktopSize;
    public NDesktopToolBarStatus desktopToolBarStatus;
    public NDialogContent dialogContent;
    public NDisconnectInfo disconnectInfo;
    public NMainWindow.HelpInfo helpInfo;
    public String modelTag;
    public List<NPerspective> perspectives;
    public NProgressInfo progress;
    public NRibbon ribbon;
    public NMainWindow.RunAction runAction;
    public NSectionAdded sectionAdded;
    public NMainWindow.StatusBar statusBar;
    public NTree tree;
    public NTreeContext treeContext;
    public List<NTreeDelta> treeDelta;
    public ArrayList<NView> views;
    public NWidgetAdded widgetAdded;
    public List<NWidgetBinaryData> widgetBinaryData;
    public List<NWidgetChange> widgetChanges;

    public NMainWindow() {}

    public NMainWindow(String tag) {
        this.tag = tag;
    }

    public static class HelpInfo {
        public boolean refreshOnly;
    }
    public static class StatusBar {
        public long[] serverMemory;
        public boolean showConnection;
        public boolean showMemory;
        public boolean showProgress;
        public boolean showProgressViewButton;
    }
    public static class RunAction {
        public String actionTag;
        public boolean blocking;
    }
}
