// Stand-in for com.zentaria.widgets.events.ICsDisplayTableListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsDisplayTableListener {
    void columnHeaderClicked(int a0);
    void selectionChanged(String a0, int[] a1);
}
