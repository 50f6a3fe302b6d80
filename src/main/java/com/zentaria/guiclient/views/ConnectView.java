// Stand-in for com.zentaria.guiclient.views.ConnectView (generated skeleton)
package com.zentaria.guiclient.views;

import com.zentaria.communication.ndata.NDisconnectInfo;
import com.zentaria.gui.views.DesktopDialog;
import com.zentaria.gui.views.DiscardOperation;
import com.zentaria.guiclient.MainWindow;
import com.zentaria.util.classes.ServerInfo;

public class ConnectView extends DesktopDialog {
    public ConnectView(MainWindow a0) {}
    public void addApplyOperation(ConnectView a0) {}
    public void addDiscardOperation(com.zentaria.gui.views.DiscardOperation a0) {}
    public void connect(ServerInfo a0, String a1, String a2, boolean a3, boolean a4) {}
    public static ConnectView createReconnectWindow(MainWindow a0, String a1) { return null; }
    public void doAutoConnect(Object a0, String a1, String a2, boolean a3) {}
    public void setApplyOperations(ConnectView.ConnectOperation[] a0) {}
    public void setApplyOperations(ConnectView.CloseOperation a0, ConnectView.ReconnectOperation a1) {}
    protected ConnectView() {}
    public class CloseOperation {
        public CloseOperation() {}
    }
    public static class ConnectOperation {
    }
    public class DefaultConnectOperation extends ConnectView.ConnectOperation {
        public DefaultConnectOperation() {}
    }
    public class DiscardOperation extends com.zentaria.gui.views.DiscardOperation {
        public DiscardOperation(NDisconnectInfo a0, boolean a1) {}
        protected DiscardOperation() {}
    }
    public class DisconnectInfoOperation extends ConnectView.ConnectOperation {
        public DisconnectInfoOperation(NDisconnectInfo a0) {}
        protected DisconnectInfoOperation() {}
    }
    public class DisconnectSettings {
        public DisconnectSettings(NDisconnectInfo a0) {}
        protected DisconnectSettings() {}
    }
    public class ReconnectOperation {
        public ReconnectOperation(ConnectView.DisconnectSettings a0) {}
        protected ReconnectOperation() {}
    }
}
