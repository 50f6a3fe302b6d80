// Stand-in for com.zentaria.widgets.events.ICsTriggerListener: told when a button, check box or menu item is triggered
package com.zentaria.widgets.events;

public interface ICsTriggerListener {
    void triggerActivated(CsTriggerEvent event);
}
