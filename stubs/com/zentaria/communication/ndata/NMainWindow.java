// Stand-in for com.zentaria.communication.ndata.NMainWindow (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.ArrayList;
import java.util.List;

public class NMainWindow {
    public NMainWindow(String a0) {}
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
    public Object widgetBinaryData;
    public List<NWidgetChange> widgetChanges;
    protected NMainWindow() {}
    public static class HelpInfo {
        public boolean refreshOnly;
    }
    public static class StatusBar {
        public Object[] serverMemory;
        public Object showConnection;
        public Object showMemory;
        public Object showProgress;
        public Object showProgressViewButton;
    }
    public static class RunAction {
        public String actionTag;
        public boolean blocking;
    }
}
