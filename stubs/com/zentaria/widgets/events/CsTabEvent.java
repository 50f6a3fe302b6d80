// Stand-in for com.zentaria.widgets.events.CsTabEvent: another tab was selected
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsTabEvent extends CsWidgetEvent {
    private final String selectedTab;

    public CsTabEvent(CsWidget widget, String selectedTab) {
        super(widget);
        this.selectedTab = selectedTab;
    }

    public String getSelectedTab() { return selectedTab; }
}
