// Stand-in for com.zentaria.widgets.interfaces.ICsStatusLineManager: the desktop's status line
package com.zentaria.widgets.interfaces;

public interface ICsStatusLineManager {
    /** the progress item of the status line */
    ICsStatusLineProgressItem a();

    void setItemsVisible(boolean connection, boolean memory, boolean progress, boolean progressViewButton);

    void setServerMemory(long used, long total);

    void setServerName(String name);
}
