// Stand-in for com.zentaria.client.interfaces.ClientCommunicationHandler: connection events a CommandManager reports
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NServerLockedInfo;

public interface ClientCommunicationHandler {
    void handleConnection(CommandAnswer answer);
    void handleServerLocked(ClientBridgeCommand command, NServerLockedInfo info, boolean blocked);
    void handleLicenseExpired(String url);
    void handleException(Throwable t);
    void handleFatalCommunicationException(Throwable t);
    void handleRendererEventType(int serviceTypeId, byte[] serializedEvent);
    void handleRendererDataBlock(byte[] serializedEvent);
}
