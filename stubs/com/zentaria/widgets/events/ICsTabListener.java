// Stand-in for com.zentaria.widgets.events.ICsTabListener: told when another tab is selected
package com.zentaria.widgets.events;

public interface ICsTabListener {
    void tabSelectionChanged(CsTabEvent event);
}
