// Stand-in for com.zentaria.client.interfaces.FileAnswerHandler (generated skeleton)
package com.zentaria.client.interfaces;

import com.zentaria.client.communicationutil.ClientCadOperation;
import com.zentaria.client.communicationutil.ClientFileManager;

public class FileAnswerHandler implements ClientAnswerHandler {
    public FileAnswerHandler(ClientFileManager a0, ClientCadOperation a1) {}
    protected FileAnswerHandler() {}
}
