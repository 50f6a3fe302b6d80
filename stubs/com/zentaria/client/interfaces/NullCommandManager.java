// Stand-in for com.zentaria.client.interfaces.NullCommandManager: no connection; commands go nowhere
package com.zentaria.client.interfaces;

public class NullCommandManager extends CommandManager {
    @Override
    public boolean isNull() { return true; }
}
