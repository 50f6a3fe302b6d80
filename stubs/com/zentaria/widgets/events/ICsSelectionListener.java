// Stand-in for com.zentaria.widgets.events.ICsSelectionListener: told when the selection of a list or combo box changes
package com.zentaria.widgets.events;

public interface ICsSelectionListener {
    void selectionChanged(CsSelectionEvent event);
}
