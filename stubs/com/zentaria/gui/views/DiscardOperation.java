// Stand-in for com.zentaria.gui.views.DiscardOperation: what a dialog does when the user discards it
package com.zentaria.gui.views;

public class DiscardOperation implements Runnable {
    public void discard() {
    }

    @Override
    public void run() {
        discard();
    }
}
