// Stand-in for com.zentaria.gui.views.DiscardOperation (generated skeleton)
package com.zentaria.gui.views;


public class DiscardOperation {
    public DiscardOperation() {}
    public void discard() {}
}
