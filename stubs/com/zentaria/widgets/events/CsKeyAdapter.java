// Stand-in for com.zentaria.widgets.events.CsKeyAdapter (generated skeleton)
package com.zentaria.widgets.events;


public class CsKeyAdapter {
    public CsKeyAdapter() {}
    public int[] getKeyStrokesToListenTo() { return null; }
    public void keyReleased(CsKeyEvent a0) {}
}
