// Stand-in for com.zentaria.client.interfaces.NullCommandManager (generated skeleton)
package com.zentaria.client.interfaces;


public class NullCommandManager extends CommandManager {
    public NullCommandManager() {}
}
