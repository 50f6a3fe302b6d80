// Stand-in for com.zentaria.client.communicationutil.ClientCadOperation: CAD import operations with their progress view
package com.zentaria.client.communicationutil;

import com.zentaria.client.interfaces.CommandManager;
import com.zentaria.gui.views.DesktopDialog;

public class ClientCadOperation {
    private final DesktopDialog progressView;
    private CommandManager commandManager;

    public ClientCadOperation(DesktopDialog progressView) {
        this.progressView = progressView;
    }

    public void setCommandManager(CommandManager commandManager) { this.commandManager = commandManager; }
}
