// Stand-in for the ZENTARIA server: prints each command it receives and answers from the script folder (cs.serverscript)
package com.zentaria.client.server;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {

    // Prints the command as one line and returns the XML text of its answer: TYPE-<Tag>.xml or TYPE.xml, else null.
    // Tag is the command's parameter Tag, or its first parameter other than DesktopTag when it has none
    // (SET_STEP-1.xml, EXPAND_MODEL_ENTITY-mat1.xml, MODEL_ENTITY-geom1.xml for ModelEntityTags=[geom1]).
    public static String receive(String type, Map<String, Object> parameters) {
        System.out.println("server: " + type + describe(parameters));
        String folder = System.getProperty("cs.serverscript");
        Object tag = parameters.get("Tag");
        for (Map.Entry<String, Object> e : parameters.entrySet()) {
            if (tag == null && !e.getKey().equals("DesktopTag"))
                tag = e.getValue();
        }
        try {
            for (String name : new String[] { tag != null ? type + "-" + text(tag).replaceAll("^\\[|\\]$", "").replaceAll("[^\\w.-]", "_") : null, type }) {
                Path file = folder != null && name != null ? Paths.get(folder, name + ".xml") : null;
                if (file != null && Files.isRegularFile(file))
                    return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            System.err.println("server: cannot read the script: " + e);
        }
        return null;
    }

    // The parameters as printed: " name=value ..."
    public static String describe(Map<String, Object> parameters) {
        StringBuilder line = new StringBuilder();
        for (Map.Entry<String, Object> e : parameters.entrySet())
            line.append(' ').append(e.getKey()).append('=').append(text(e.getValue()));
        return line.toString();
    }

    // A parameter's value as printed: arrays as [a, b]
    private static String text(Object v) {
        return v instanceof Object[] ? Arrays.deepToString((Object[]) v) : v instanceof int[] ? Arrays.toString((int[]) v)
                : v instanceof boolean[] ? Arrays.toString((boolean[]) v) : String.valueOf(v);
    }

    // The server process: args: port. Each client sends {type name, parameters} and gets the answer's XML text (or null).
    public static void main(String[] args) throws IOException {
        ServerSocket socket = new ServerSocket(Integer.parseInt(args[0]));
        System.out.println("Stand-in server listening on port " + socket.getLocalPort());
        serve(socket);
    }

    // Serves until the socket is closed, then closes the clients' connections as a stopped process does (tests: port 0).
    public static void serve(ServerSocket socket) {
        List<Socket> clients = new CopyOnWriteArrayList<>();
        try (ServerSocket s = socket) {
            while (true) {
                Socket client = s.accept();
                clients.add(client);
                new Thread(() -> serve(client)).start();
            }
        } catch (IOException e) {
            for (Socket client : clients) {
                try {
                    client.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void serve(Socket client) {
        try (Socket s = client; ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream())) {
            out.flush();
            ObjectInputStream in = new ObjectInputStream(s.getInputStream());
            while (true) {
                Object[] command = (Object[]) in.readObject();
                out.writeObject(receive((String) command[0], (Map<String, Object>) command[1]));
                out.flush();
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException | ClassNotFoundException e) {
            System.err.println("server: " + e);
        }
    }
}
