// Stand-in for com.zentaria.client.interfaces.ConnectCommand (generated skeleton)
package com.zentaria.client.interfaces;


public class ConnectCommand {
    public ConnectCommand() {}
}
