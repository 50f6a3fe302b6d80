// Stand-in for com.zentaria.widgets.events.ICsTableListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsTableListener {
    void cellValueChanged(CsTableChangeEvent a0);
    void cleared(CsWidgetEvent a0);
    void columnHeaderClicked(int a0);
    void editorCanceled();
    void editorSaved();
    void rowMoved(CsTableRowMovedEvent a0);
    void rowRemoved(CsWidgetEvent a0);
    void selectionChanged(CsTableSelectionEvent a0);
    void tableDataSet(CsWidgetEvent a0);
}
