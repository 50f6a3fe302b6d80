// Stand-in for com.zentaria.util.classes.ServerAddress: a server's host and port
package com.zentaria.util.classes;

public class ServerAddress {
    private final String host;
    private final int port;

    private ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() { return host; }
    public int getPort() { return port; }

    /**
     * @param secure whether to use TLS; the stand-in connection is plain TCP only
     * @throws NumberFormatException if port is not a number
     */
    public static ServerAddress create(String host, String port, boolean secure) {
        return new ServerAddress(host, Integer.parseInt(port.trim()));
    }
}
