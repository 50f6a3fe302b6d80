// Stand-in for com.zentaria.client.interfaces.DisconnectListener (generated skeleton)
package com.zentaria.client.interfaces;


public interface DisconnectListener {
    void onDisconnected(CommandManager a0);
}
