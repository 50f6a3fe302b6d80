// Stand-in for com.zentaria.client.communicationutil.ClientFileManager: the client-side files the server asks for (equation images)
package com.zentaria.client.communicationutil;

import com.zentaria.client.interfaces.CommandManager;
import com.zentaria.client.interfaces.SimpleBridgeCommand;
import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.CommandInput;
import com.zentaria.util.classes.EquationImageInfo;

public class ClientFileManager {
    private CommandManager commandManager;
    private EquationRenderer equationRenderer;

    public void setCommandManager(CommandManager commandManager) { this.commandManager = commandManager; }
    public void setEquationRenderer(EquationRenderer renderer) { equationRenderer = renderer; }

    // Renders the equation image and tells the server its size
    public void renderEquation(CommandAnswer.EquationRequest request) {
        EquationImageInfo info = equationRenderer.renderEquationImage(request.equation, request.outputName, request.fontSize);
        SimpleBridgeCommand command = new SimpleBridgeCommand(CommandInput.CommandType.EQUATION_IMAGE);
        command.set("OutputName", request.outputName);
        if (info.getErrorText() != null) {
            command.set("Error", info.getErrorText());
        } else {
            command.set("Width", info.getWidth());
            command.set("Height", info.getHeight());
            command.set("Depth", info.getDepth());
        }
        commandManager.run(command);
    }
}
