// Stand-in for com.zentaria.client.interfaces.ResponseCommand (generated skeleton)
package com.zentaria.client.interfaces;


public class ResponseCommand {
    public ResponseCommand() {}
}
