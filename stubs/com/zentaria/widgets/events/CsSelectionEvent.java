// Stand-in for com.zentaria.widgets.events.CsSelectionEvent: the selected indices of a list or combo box changed
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsSelectionEvent extends CsWidgetEvent {
    private final int[] selectedIndices;

    public CsSelectionEvent(CsWidget widget, int[] selectedIndices) {
        super(widget);
        this.selectedIndices = selectedIndices;
    }

    public int[] getSelectedIndices() { return selectedIndices; }
}
