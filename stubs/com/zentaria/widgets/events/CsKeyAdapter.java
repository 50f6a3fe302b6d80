// Stand-in for com.zentaria.widgets.events.CsKeyAdapter: key listener with empty methods
package com.zentaria.widgets.events;

public class CsKeyAdapter implements ICsKeyListener {
    @Override
    public void keyPressed(CsKeyEvent event) {
    }

    @Override
    public void keyReleased(CsKeyEvent event) {
    }

    @Override
    public int[] getKeyStrokesToListenTo() { return null; }

    @Override
    public int[] getKeyStrokesToBeConsumed() { return new int[0]; }
}
