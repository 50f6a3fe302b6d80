// Stand-in for com.zentaria.widgets.events.CsTableRowMovedEvent: a table row was moved
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsTableRowMovedEvent extends CsWidgetEvent {
    private final int fromRow;
    private final int toRow;

    public CsTableRowMovedEvent(CsWidget widget, int fromRow, int toRow) {
        super(widget);
        this.fromRow = fromRow;
        this.toRow = toRow;
    }

    public int getFromRow() { return fromRow; }

    public int getToRow() { return toRow; }
}
