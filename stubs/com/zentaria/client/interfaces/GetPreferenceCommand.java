// Stand-in for com.zentaria.client.interfaces.GetPreferenceCommand: asks the server for a preference value
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class GetPreferenceCommand extends ClientBridgeCommand {
    public GetPreferenceCommand(String name) {
        super(CommandInput.CommandType.GET_PREFERENCE);
        set("Name", name);
    }
}
