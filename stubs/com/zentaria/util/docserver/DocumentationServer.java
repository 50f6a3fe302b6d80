// Stand-in for com.zentaria.util.docserver.DocumentationServer: serves a documentation folder over HTTP on this machine
package com.zentaria.util.docserver;

import com.sun.net.httpserver.HttpServer;
import com.zentaria.systemutils.SystemUtil;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;

public class DocumentationServer {
    private static HttpServer server;

    /** Serves the folder given by cs.docroot, else "doc" in the settings folder. */
    public static String start() {
        return start(null);
    }

    /**
     * Serves root (or the default folder when null) on the loopback address, on port cs.docport if set, else on a
     * free port that is then stored in cs.docport. Returns "Started on port: N" or the error.
     */
    public static synchronized String start(String root) {
        if (server == null) {
            Path dir = new File(root != null ? root
                    : System.getProperty("cs.docroot", SystemUtil.getSettingsDirName() + File.separator + "doc")).toPath().toAbsolutePath().normalize();
            try {
                int port = Integer.parseInt(System.getProperty("cs.docport", "0"));
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException | NumberFormatException e) {
                return "Could not start the documentation server: " + e.getMessage();
            }
            server.createContext("/", exchange -> {
                Path file = dir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
                if (file.startsWith(dir) && Files.isDirectory(file))
                    file = file.resolve("index.html");
                boolean found = file.startsWith(dir) && Files.isRegularFile(file);
                byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes();
                String type = found ? URLConnection.guessContentTypeFromName(file.toString()) : null;
                exchange.getResponseHeaders().set("Content-Type", type != null ? type : "text/plain");
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            System.setProperty("cs.docport", String.valueOf(server.getAddress().getPort()));
        }
        return "Started on port: " + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }
}
