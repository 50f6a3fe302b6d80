// Stand-in for com.zentaria.client.interfaces.SessionInitCommand (generated skeleton)
package com.zentaria.client.interfaces;


public class SessionInitCommand {
    public SessionInitCommand() {}
}
