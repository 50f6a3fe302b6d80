// Stand-in for com.zentaria.widgets.events.ICsTreeListener: told when the selection of a tree changes
package com.zentaria.widgets.events;

public interface ICsTreeListener {
    void treeSelectionChanged(CsTreeEvent event);
}
