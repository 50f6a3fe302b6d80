// Stand-in for com.zentaria.client.interfaces.FileAnswerHandler: serves the file requests in the server's answers
package com.zentaria.client.interfaces;

import com.zentaria.client.communicationutil.ClientCadOperation;
import com.zentaria.client.communicationutil.ClientFileManager;
import com.zentaria.communication.CommandAnswer;

public class FileAnswerHandler implements ClientAnswerHandler {
    private final ClientFileManager fileManager;
    private final ClientCadOperation cadOperation;

    public FileAnswerHandler(ClientFileManager fileManager, ClientCadOperation cadOperation) {
        this.fileManager = fileManager;
        this.cadOperation = cadOperation;
    }

    public void queueCommandAnswer(CommandAnswer answer) {}

    public void handleEventData(CommandAnswer answer, boolean mainWindowUpdate) {
        if (answer.equationRequest != null)
            fileManager.renderEquation(answer.equationRequest);
    }

    public void handleServerCommand(CommandAnswer answer) {
        handleEventData(answer, false);
    }
}
