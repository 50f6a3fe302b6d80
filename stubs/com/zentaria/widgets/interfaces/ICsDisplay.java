// Stand-in for com.zentaria.widgets.interfaces.ICsDisplay (generated skeleton)
package com.zentaria.widgets.interfaces;

import com.zentaria.widgets.EventQueueTask;

public interface ICsDisplay {
    default void asyncExec(EventQueueTask a0) {}
    default boolean isDisplayThread() { return false; }
}
