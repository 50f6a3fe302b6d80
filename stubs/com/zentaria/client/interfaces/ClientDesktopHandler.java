// Stand-in for com.zentaria.client.interfaces.ClientDesktopHandler: the desktop side a CommandManager blocks and queues on
package com.zentaria.client.interfaces;

import com.zentaria.communication.ndata.NConflict;
import java.util.List;

public interface ClientDesktopHandler {
    void block(ClientBridgeCommand command, boolean blocked);
    void runQueuedCommand(Runnable r);
    void handleConflict(List<NConflict> conflicts);
}
