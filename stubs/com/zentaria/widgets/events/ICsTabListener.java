// Stand-in for com.zentaria.widgets.events.ICsTabListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsTabListener {
    void tabSelectionChanged(CsTabEvent a0);
}
