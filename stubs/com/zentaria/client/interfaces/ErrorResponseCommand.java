// Stand-in for com.zentaria.client.interfaces.ErrorResponseCommand: answers a server request with an error
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandInput;

public class ErrorResponseCommand extends ClientBridgeCommand {
    public ErrorResponseCommand(String requestTag, String errorCode, String message) {
        super(CommandInput.CommandType.ERROR_RESPONSE);
        if (requestTag != null)
            set("RequestTag", requestTag);
        if (errorCode != null)
            set("ErrorCode", errorCode);
        set("Message", message);
    }
}
