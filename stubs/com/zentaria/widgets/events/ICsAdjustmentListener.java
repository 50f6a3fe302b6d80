// Stand-in for com.zentaria.widgets.events.ICsAdjustmentListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsAdjustmentListener {
    void valueAdjusted(CsAdjustmentEvent a0);
}
