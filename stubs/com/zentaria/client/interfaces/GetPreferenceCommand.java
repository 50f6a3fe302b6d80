// Stand-in for com.zentaria.client.interfaces.GetPreferenceCommand (generated skeleton)
package com.zentaria.client.interfaces;


public class GetPreferenceCommand {
    public GetPreferenceCommand(String a0) {}
    protected GetPreferenceCommand() {}
}
