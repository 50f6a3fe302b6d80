// Stand-in for com.zentaria.util.classes.ServerInfo: the server a client is connected to
package com.zentaria.util.classes;

public class ServerInfo {
    private final ServerAddress address;

    public ServerInfo(ServerAddress address) {
        this.address = address;
    }

    public ServerAddress getAddress() { return address; }
    public String getDisplayName() { return address.getHost() + ":" + address.getPort(); }
}
