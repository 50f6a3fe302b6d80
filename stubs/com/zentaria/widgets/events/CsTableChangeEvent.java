// Stand-in for com.zentaria.widgets.events.CsTableChangeEvent: a table cell was edited
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsTableChangeEvent extends CsWidgetEvent {
    private final Cell cell;
    private final Object value;

    public CsTableChangeEvent(CsWidget widget, int row, int column, Object value) {
        super(widget);
        this.cell = new Cell(row, column);
        this.value = value;
    }

    public Cell getCell() { return cell; }

    public Object getValue() { return value; }

    public static class Cell {
        public final int row;
        public final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }
}
