// Stand-in for com.zentaria.widgets.events.ICsKeyListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsKeyListener {
    int[] getKeyStrokesToBeConsumed();
    int[] getKeyStrokesToListenTo();
    void keyPressed(CsKeyEvent a0);
    void keyReleased(CsKeyEvent a0);
}
