// Stand-in for com.zentaria.widgets.events.ICsKeyListener: told about the key strokes it listens to (null: all)
package com.zentaria.widgets.events;

public interface ICsKeyListener {
    void keyPressed(CsKeyEvent event);

    void keyReleased(CsKeyEvent event);

    int[] getKeyStrokesToListenTo();

    int[] getKeyStrokesToBeConsumed();
}
