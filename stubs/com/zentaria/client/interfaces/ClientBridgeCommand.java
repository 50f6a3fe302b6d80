// Stand-in for com.zentaria.client.interfaces.ClientBridgeCommand: a command with its typed parameters, sent by a CommandManager
package com.zentaria.client.interfaces;

import com.zentaria.client.server.StandInServer;
import com.zentaria.client.util.BridgeCommandAction;
import com.zentaria.client.util.CommandCancelHandler;
import com.zentaria.communication.CommandInput;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClientBridgeCommand implements CommandCancelHandler {
    public static enum Channel { MAIN, BLOCKING, NONBLOCKING, DATA, DIRECT, PRIMARY, SECONDARY }

    public static class Callback {
        public void onSuccess() {}
    }

    public static class SuccessCallback extends Callback {
    }

    public static interface FinishListener {
        void commandFinished();
    }

    public static interface RevertHandler {
        void revert();
    }

    static final String STREAM = "<stream>", STREAMED = "<streamed>";

    private final CommandInput.CommandType type;
    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();
    private final List<FinishListener> finishListeners = new ArrayList<FinishListener>();
    private Callback callback;
    private RevertHandler revertHandler;
    private boolean cancelled;
    CommandManager manager;
    protected Object mergeId;

    public ClientBridgeCommand(CommandInput.CommandType type) {
        this.type = type;
    }

    public CommandInput.CommandType getType() { return type; }
    public String getName() { return type.name(); }
    public Map<String, Object> getParameters() { return parameters; }
    public Object getParameter(String name) { return parameters.get(name); }
    public Channel getChannel() { return Channel.MAIN; }
    public boolean ignoresBlocking() { return getChannel() != Channel.BLOCKING; }
    public boolean isSendable(boolean isX, long timestamp) { return !cancelled; }

    // The parameters as the server prints them
    public String getDescription() { return StandInServer.describe(parameters).trim(); }

    public void set(String name, Object value) { parameters.put(name, value); }
    public void setParameter(String name, Object value) { parameters.put(name, value); }
    public void setLargeParameter(String name, int[] value) { parameters.put(name, value); }
    public void setProperty(String name, Object value) { parameters.put(name, value); }
    public void addString(String name, String value) { parameters.put(name, value); }
    public void addInt(String name, int value) { parameters.put(name, value); }
    public void addBoolean(String name, boolean value) { parameters.put(name, value); }
    public void addIntArray(String name, int[] value) { parameters.put(name, value); }
    public void addStringArray(String name, String[] value) { parameters.put(name, value); }
    public void addStringMatrix(String name, String[][] value) { parameters.put(name, value); }
    // Streams are pulled with readStream, streamed parameters with getStreamedBytes, until an empty chunk
    public void addStream(String name) { parameters.put(name, STREAM); }
    public void addStreamedParameter(String name) { parameters.put(name, STREAMED); }

    public byte[] readStream(String name, int size) { return new byte[0]; }
    public byte[] getStreamedBytes(String name, int size) { return new byte[0]; }

    public void setCallback(Callback callback) { this.callback = callback; }
    public void setRevertHandler(RevertHandler handler) { revertHandler = handler; }
    public void addFinishListener(FinishListener listener) { finishListeners.add(listener); }
    public CommandCancelHandler getCancelHandler() { return this; }
    public BridgeCommandAction getBridgeAction() { return new BridgeCommandAction(this); }

    public boolean isCancellable() { return true; }
    public void cancel() { cancelled = true; finish(false); }
    public void resume() { cancelled = false; }

    public CommandManager getCommandManager() { return manager; }

    // Called by the manager when the answer is handled: success runs the callback, failure the revert handler
    public void finish(boolean success) {
        if (success && callback != null)
            callback.onSuccess();
        if (!success && revertHandler != null)
            revertHandler.revert();
        for (FinishListener l : new ArrayList<FinishListener>(finishListeners))
            l.commandFinished();
    }
}
