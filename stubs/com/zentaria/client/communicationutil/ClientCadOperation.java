// Stand-in for com.zentaria.client.communicationutil.ClientCadOperation (generated skeleton)
package com.zentaria.client.communicationutil;

import com.zentaria.client.interfaces.ClientSingleProcessCommandManager;
import com.zentaria.gui.views.DesktopDialog;

public class ClientCadOperation {
    public ClientCadOperation(DesktopDialog a0) {}
    public void setCommandManager(ClientSingleProcessCommandManager a0) {}
    protected ClientCadOperation() {}
}
