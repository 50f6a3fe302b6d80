// Stand-in for com.zentaria.widgets.events.ICsTableListener: told about selection, edits and row changes of a table
package com.zentaria.widgets.events;

public interface ICsTableListener {
    void selectionChanged(CsTableSelectionEvent event);

    void columnHeaderClicked(int column);

    void cellValueChanged(CsTableChangeEvent event);

    void rowRemoved(CsWidgetEvent event);

    void rowMoved(CsTableRowMovedEvent event);

    void editorSaved();

    void editorCanceled();

    void cleared(CsWidgetEvent event);

    void tableDataSet(CsWidgetEvent event);
}
