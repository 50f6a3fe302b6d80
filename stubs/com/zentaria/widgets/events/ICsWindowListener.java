// Stand-in for com.zentaria.widgets.events.ICsWindowListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsWindowListener {
    void onWindowActivated(CsWindowEvent a0);
    void onWindowHidden(CsWindowEvent a0);
    void onWindowShown(CsWindowEvent a0);
}
