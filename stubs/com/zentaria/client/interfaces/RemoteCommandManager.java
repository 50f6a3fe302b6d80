// Stand-in for the client's TCP connection to a server: talks to the stand-in server process (StandInServer)
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.CommandInput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class RemoteCommandManager extends CommandManager {
    private final Socket socket;
    private final ObjectOutputStream out;
    private final BlockingQueue<Object[]> answers = new LinkedBlockingQueue<Object[]>();
    private final List<DisconnectListener> disconnectListeners = new CopyOnWriteArrayList<DisconnectListener>();
    private final LinkedHashMap<String, Object> login = new LinkedHashMap<String, Object>();

    public RemoteCommandManager(String host, int port) throws IOException {
        socket = new Socket(host, port);
        try {
            socket.setSoTimeout(10000);
            out = new ObjectOutputStream(socket.getOutputStream());
            out.flush();
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            socket.setSoTimeout(0);
            Thread reader = new Thread(() -> read(in), "StandInServerConnection");
            reader.setDaemon(true);
            reader.start();
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    // The user sent with CONNECT, and the session to restore (null: a new one)
    public void setLogin(String user, String passwordHash, String session) {
        login.put("User", user);
        login.put("PasswordHash", passwordHash);
        if (session != null)
            login.put("Session", session);
    }

    public void addDisconnectListener(DisconnectListener listener) {
        disconnectListeners.add(listener);
    }

    // Reads the answers; a closed socket is a lost connection
    private void read(ObjectInputStream in) {
        try {
            while (true)
                answers.put(new Object[] { in.readObject() });
        } catch (Exception e) {
            boolean lost = !disposed;
            disposed = true;
            answers.offer(new Object[1]);
            if (lost) {
                for (DisconnectListener listener : disconnectListeners)
                    listener.onDisconnected(this);
            }
        }
    }

    @Override
    protected synchronized CommandAnswer send(CommandInput.CommandType type, LinkedHashMap<String, Object> parameters) {
        try {
            if (type == CommandInput.CommandType.CONNECT)
                parameters.putAll(login);
            out.writeObject(new Object[] { type.name(), parameters });
            out.flush();
            out.reset();
            Object[] answer = answers.take();
            CommandAnswer result = disposed ? null : answer(type, (String) answer[0]);
            if (result != null && type == CommandInput.CommandType.CONNECT && login.get("Session") != null)
                result.sessionToken = (String) login.get("Session");
            return result;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
