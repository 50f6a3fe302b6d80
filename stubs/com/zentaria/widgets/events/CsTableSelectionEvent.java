// Stand-in for com.zentaria.widgets.events.CsTableSelectionEvent: the selection of a table changed
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsTableSelection;
import com.zentaria.widgets.CsWidget;

public class CsTableSelectionEvent extends CsWidgetEvent {
    private final CsTableSelection selection;

    public CsTableSelectionEvent(CsWidget widget, CsTableSelection selection) {
        super(widget);
        this.selection = selection;
    }

    public CsTableSelection getSelection() { return selection; }
}
