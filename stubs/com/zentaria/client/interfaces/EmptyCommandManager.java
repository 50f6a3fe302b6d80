// Stand-in for com.zentaria.client.interfaces.EmptyCommandManager: a placeholder connection that answers every command empty
package com.zentaria.client.interfaces;

public class EmptyCommandManager extends CommandManager {
}
