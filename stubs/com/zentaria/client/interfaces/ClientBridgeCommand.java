// Stand-in for com.zentaria.client.interfaces.ClientBridgeCommand (generated skeleton)
package com.zentaria.client.interfaces;

import com.zentaria.client.util.BridgeCommandAction;
import com.zentaria.client.util.CommandCancelHandler;

public class ClientBridgeCommand {
    public ClientBridgeCommand(Object a0) {}
    public static ClientBridgeCommand.Channel Channel;
    public String actionTag;
    public Object mergeId;
    public void addBoolean(String a0, boolean a1) {}
    public void addFinishListener(ClientBridgeCommand.FinishListener a0) {}
    public void addInt(String a0, int a1) {}
    public void addIntArray(String a0, int[] a1) {}
    public void addStream(String a0) {}
    public void addStreamedParameter(String a0) {}
    public void addString(String a0, String a1) {}
    public void addStringArray(String a0, String[] a1) {}
    public void addStringMatrix(String a0, String[][] a1) {}
    public BridgeCommandAction getBridgeAction() { return null; }
    public byte[] getBytes(String a0, int a1) { return null; }
    public CommandCancelHandler getCancelHandler() { return null; }
    public ClientBridgeCommand.Channel getChannel() { return null; }
    public int getDescription() { return 0; }
    public Object getName() { return null; }
    public byte[] getStreamedBytes(String a0, int a1) { return null; }
    public boolean ignoresBlocking() { return false; }
    public boolean isSendable(boolean a0, long a1) { return false; }
    public byte[] readStream(String a0, int a1) { return null; }
    public void set(String a0, String a1) {}
    public void set(String a0, int a1) {}
    public void set(String a0, boolean a1) {}
    public void setCallback(ClientBridgeCommand.Callback a0) {}
    public void setLargeParameter(String a0, int[] a1) {}
    public void setParameter(String a0, int[] a1) {}
    public void setParameter(String a0, String a1) {}
    public void setParameter(String a0, boolean a1) {}
    public void setParameter(String a0, int a1) {}
    public void setParameter(String a0, String[] a1) {}
    public void setParameter(String a0, String[][] a1) {}
    public void setProperty(String a0, boolean a1) {}
    public void setProperty(String a0, String a1) {}
    public void setRevertHandler(ClientBridgeCommand.RevertHandler a0) {}
    protected ClientBridgeCommand() {}
    public static class Callback {
    }
    public static class Channel {
        public static ClientBridgeCommand.Channel BLOCKING;
        public static ClientBridgeCommand.Channel DATA;
        public static ClientBridgeCommand.Channel DIRECT;
        public static ClientBridgeCommand.Channel MAIN;
        public static ClientBridgeCommand.Channel NONBLOCKING;
        public static ClientBridgeCommand.Channel PRIMARY;
        public static ClientBridgeCommand.Channel SECONDARY;
    }
    public static interface FinishListener {
        void commandFinished();
    }
    public static interface RevertHandler {
        void revert();
    }
    public static class SuccessCallback extends ClientBridgeCommand.Callback {
        public SuccessCallback() {}
        public void onSuccess() {}
    }
}
