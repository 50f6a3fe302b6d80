// Stand-in for com.zentaria.widgets.events.CsWidgetEvent: an event with the widget it comes from
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsWidgetEvent {
    private final CsWidget widget;

    public CsWidgetEvent(CsWidget widget) { this.widget = widget; }

    public CsWidget getWidget() { return widget; }
}
