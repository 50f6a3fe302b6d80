// Stand-in for com.zentaria.widgets.events.CsTriggerEvent: a button, check box or menu item was triggered
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsTriggerEvent extends CsWidgetEvent {
    public CsTriggerEvent(CsWidget widget) {
        super(widget);
    }
}
