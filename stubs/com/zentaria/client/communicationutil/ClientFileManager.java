// Stand-in for com.zentaria.client.communicationutil.ClientFileManager (generated skeleton)
package com.zentaria.client.communicationutil;

import com.zentaria.client.interfaces.ClientSingleProcessCommandManager;

public class ClientFileManager {
    public ClientFileManager() {}
    public void setCommandManager(ClientSingleProcessCommandManager a0) {}
    public void setEquationRenderer(EquationRenderer a0) {}
}
