// Stand-in for com.zentaria.client.interfaces.DisconnectListener: told when the connection to the server is lost
package com.zentaria.client.interfaces;

public interface DisconnectListener {
    void onDisconnected(CommandManager manager);
}
