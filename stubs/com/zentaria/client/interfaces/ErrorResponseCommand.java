// Stand-in for com.zentaria.client.interfaces.ErrorResponseCommand (generated skeleton)
package com.zentaria.client.interfaces;


public class ErrorResponseCommand {
    public ErrorResponseCommand(Object a0, Object a1, String a2) {}
    protected ErrorResponseCommand() {}
}
