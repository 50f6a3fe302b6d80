// Stand-in for com.zentaria.client.interfaces.CommandManager: sends commands and hands the answers to the client's handlers
package com.zentaria.client.interfaces;

import com.zentaria.client.util.ClientExceptionUtil;
import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.CommandInput;
import com.zentaria.util.classes.ServerInfo;
import com.zentaria.util.renderer.RendererEvent;
import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CommandManager {
    private static final int CHUNK = 65536;
    protected ClientAnswerHandler[] answerHandlers = new ClientAnswerHandler[0];
    protected ClientDesktopHandler desktop;
    protected ClientCommunicationHandler communication;
    protected String sessionToken = "";
    protected ServerInfo server;
    protected volatile boolean disposed;
    private volatile boolean locked;
    private final Queue<RendererEvent> rendererEvents = new ConcurrentLinkedQueue<RendererEvent>();

    public void setHandlers(ClientAnswerHandler[] answerHandlers, ClientDesktopHandler desktop, ClientCommunicationHandler communication) {
        this.answerHandlers = answerHandlers;
        this.desktop = desktop;
        this.communication = communication;
    }

    public boolean isNull() { return false; }
    public boolean isSingleProcess() { return false; }
    public boolean isServerLocked() { return locked; }
    public String getSessionToken() { return sessionToken; }
    public ServerInfo getServer() { return server; }
    public void setServer(ServerInfo server) { this.server = server; }
    public void dispose() { disposed = true; }
    public void dispose(boolean shutdown) { dispose(); }

    // Sends the command later on the desktop's event queue (at once when there is no display)
    public void run(final ClientBridgeCommand command) {
        if (desktop != null)
            desktop.runQueuedCommand(() -> runAndWait(command));
        else
            runAndWait(command);
    }

    public CommandAnswer runAndWait(ClientBridgeCommand command) {
        command.manager = this;
        if (disposed || !command.isSendable(false, System.currentTimeMillis()))
            return new CommandAnswer();
        if (desktop != null)
            desktop.block(command, true);
        try {
            CommandAnswer answer = send(command.getType(), pull(command));
            if (answer == null)
                answer = new CommandAnswer();
            deliver(command, answer);
            deliverRendererEvents();
            return answer;
        } finally {
            if (desktop != null)
                desktop.block(command, false);
        }
    }

    // Sends the parameters to the server and returns its answer; the base kind has no server
    protected CommandAnswer send(CommandInput.CommandType type, LinkedHashMap<String, Object> parameters) {
        return null;
    }

    // The parameters with the streams read out of the command, each as "<n bytes>"
    private static LinkedHashMap<String, Object> pull(ClientBridgeCommand command) {
        LinkedHashMap<String, Object> parameters = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : command.getParameters().entrySet()) {
            Object value = e.getValue();
            if (value == ClientBridgeCommand.STREAM || value == ClientBridgeCommand.STREAMED) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] chunk;
                do {
                    chunk = value == ClientBridgeCommand.STREAM ? command.readStream(e.getKey(), CHUNK)
                            : command.getStreamedBytes(e.getKey(), CHUNK);
                    bytes.write(chunk, 0, chunk.length);
                } while (chunk.length > 0);
                value = "<" + bytes.size() + " bytes>";
            } else if (value != null && !(value instanceof Serializable)) {
                value = String.valueOf(value);
            }
            parameters.put(e.getKey(), value);
        }
        return parameters;
    }

    // Hands the answer on as the real connection does
    protected void deliver(ClientBridgeCommand command, CommandAnswer answer) {
        if (command.getType() == CommandInput.CommandType.CONNECT) {
            sessionToken = answer.sessionToken != null ? answer.sessionToken : "";
            if (communication != null)
                communication.handleConnection(answer);
        }
        locked = answer.serverLocked != null;
        if (locked) {
            if (communication != null)
                communication.handleServerLocked(command, answer.serverLocked, false);
            return;
        }
        if (answer.licenseExpiredUrl != null && communication != null)
            communication.handleLicenseExpired(answer.licenseExpiredUrl);
        if (answer.conflicts != null && desktop != null)
            desktop.handleConflict(answer.conflicts);
        for (ClientAnswerHandler handler : answerHandlers) {
            handler.queueCommandAnswer(answer);
            if (answer.getCommandType() != null)
                handler.handleServerCommand(answer);
            else
                handler.handleEventData(answer, false);
        }
        command.finish(answer.exception == null);
        if (answer.exception != null && communication != null)
            communication.handleException(ClientExceptionUtil.toThrowable(answer.exception));
    }

    // The renderer events the server sent with the answer, handed on as its graphics channel does: the event, then the empty block
    private void deliverRendererEvents() {
        RendererEvent event;
        while ((event = rendererEvents.poll()) != null && communication != null) {
            communication.handleRendererEventType(event.getServiceTypeId(), event.getData());
            communication.handleRendererDataBlock(new byte[0]);
        }
    }

    // The answer read from the server's script text, completed as the server completes it;
    // RendererEvent objects after it in the script are the renderer events the server sends with it
    protected CommandAnswer answer(CommandInput.CommandType type, String xml) {
        CommandAnswer answer = new CommandAnswer();
        if (xml != null) {
            try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), null, null,
                    CommandAnswer.class.getClassLoader())) {
                answer = (CommandAnswer) decoder.readObject();
                while (true)
                    rendererEvents.add((RendererEvent) decoder.readObject());
            } catch (ArrayIndexOutOfBoundsException end) {
                // no more objects in the script
            }
        }
        if (answer.mainWindows != null && !answer.mainWindows.isEmpty())
            answer.hasGUIData = true;
        if (type == CommandInput.CommandType.CONNECT && answer.sessionToken == null)
            answer.sessionToken = "session-" + Long.toHexString(System.nanoTime());
        return answer;
    }
}
