// Stand-in for com.zentaria.widgets.interfaces.ICsDisplay: runs tasks on the UI thread
package com.zentaria.widgets.interfaces;

import com.zentaria.widgets.EventQueueTask;

public interface ICsDisplay {
    void asyncExec(EventQueueTask task);

    boolean isDisplayThread();
}
