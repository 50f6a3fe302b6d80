// Stand-in for com.zentaria.client.interfaces.SessionSetupCommand (generated skeleton)
package com.zentaria.client.interfaces;


public class SessionSetupCommand {
    public SessionSetupCommand() {}
}
