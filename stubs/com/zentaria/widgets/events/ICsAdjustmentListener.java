// Stand-in for com.zentaria.widgets.events.ICsAdjustmentListener: told when a slider is adjusted
package com.zentaria.widgets.events;

public interface ICsAdjustmentListener {
    void valueAdjusted(CsAdjustmentEvent event);
}
