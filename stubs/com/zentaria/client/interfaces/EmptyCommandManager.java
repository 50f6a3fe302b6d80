// Stand-in for com.zentaria.client.interfaces.EmptyCommandManager (generated skeleton)
package com.zentaria.client.interfaces;


public class EmptyCommandManager extends CommandManager {
    public EmptyCommandManager() {}
}
