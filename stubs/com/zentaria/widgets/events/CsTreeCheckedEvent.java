// Stand-in for com.zentaria.widgets.events.CsTreeCheckedEvent: the check states of a check box tree node changed
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsTreeNode;
import com.zentaria.widgets.CsWidget;

public class CsTreeCheckedEvent extends CsWidgetEvent {
    private final CsTreeNode<?> node;
    private final boolean[] checkedStates;

    public CsTreeCheckedEvent(CsWidget tree, CsTreeNode<?> node, boolean[] checkedStates) {
        super(tree);
        this.node = node;
        this.checkedStates = checkedStates;
    }

    public CsTreeNode<?> getNode() { return node; }

    public boolean[] getCheckedStates() { return checkedStates; }
}
