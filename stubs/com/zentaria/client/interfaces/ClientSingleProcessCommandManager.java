// Stand-in for com.zentaria.client.interfaces.ClientSingleProcessCommandManager: the stand-in server run in the client's process
package com.zentaria.client.interfaces;

import com.zentaria.client.server.StandInServer;
import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.CommandInput;
import java.util.LinkedHashMap;

public class ClientSingleProcessCommandManager extends CommandManager {
    public ClientSingleProcessCommandManager(ClientAnswerHandler[] answerHandlers, ClientDesktopHandler desktop,
            ClientCommunicationHandler communication) {
        setHandlers(answerHandlers, desktop, communication);
    }

    @Override
    public boolean isSingleProcess() { return true; }

    @Override
    protected CommandAnswer send(CommandInput.CommandType type, LinkedHashMap<String, Object> parameters) {
        return answer(type, StandInServer.receive(type.name(), parameters));
    }
}
