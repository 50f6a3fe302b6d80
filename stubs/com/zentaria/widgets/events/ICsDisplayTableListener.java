// Stand-in for com.zentaria.widgets.events.ICsDisplayTableListener: display table selection and header clicks
package com.zentaria.widgets.events;

public interface ICsDisplayTableListener {
    void selectionChanged(String selectedText, int[] selectedRows);

    void columnHeaderClicked(int column);
}
