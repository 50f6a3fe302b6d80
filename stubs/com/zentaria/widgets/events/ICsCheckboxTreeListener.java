// Stand-in for com.zentaria.widgets.events.ICsCheckboxTreeListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsCheckboxTreeListener {
    void treeChecked(CsTreeCheckedEvent a0);
    void treeSelectionChanged(CsTreeEvent a0);
}
