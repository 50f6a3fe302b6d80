// Stand-in for com.zentaria.widgets.events.CsFocusEvent: a widget gained or lost the focus
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsFocusEvent extends CsWidgetEvent {
    public CsFocusEvent(CsWidget widget) {
        super(widget);
    }
}
