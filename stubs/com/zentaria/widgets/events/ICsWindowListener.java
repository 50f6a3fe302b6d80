// Stand-in for com.zentaria.widgets.events.ICsWindowListener: told when a window is shown, hidden or activated
package com.zentaria.widgets.events;

public interface ICsWindowListener {
    void onWindowShown(CsWindowEvent event);

    void onWindowHidden(CsWindowEvent event);

    void onWindowActivated(CsWindowEvent event);
}
