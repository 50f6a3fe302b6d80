// Stand-in for com.zentaria.client.util.BridgeCommandAction (generated skeleton)
package com.zentaria.client.util;


public class BridgeCommandAction {
    public boolean canUnlockDesktop() { return false; }
    public void discardUnlock() {}
    public boolean isUnlockAllowed() { return false; }
    public void unlockDesktop(Object a0) {}
}
