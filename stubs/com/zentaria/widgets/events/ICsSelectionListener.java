// Stand-in for com.zentaria.widgets.events.ICsSelectionListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsSelectionListener {
    void selectionChanged(CsSelectionEvent a0);
}
