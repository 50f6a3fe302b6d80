// Stand-in for com.zentaria.client.interfaces.ClientAnswerHandler: receives the answers a CommandManager gets from the server
package com.zentaria.client.interfaces;

import com.zentaria.communication.CommandAnswer;

public interface ClientAnswerHandler {
    void queueCommandAnswer(CommandAnswer answer);
    void handleEventData(CommandAnswer answer, boolean mainWindowUpdate);
    void handleServerCommand(CommandAnswer answer);
}
