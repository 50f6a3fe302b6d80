// Stand-in for com.zentaria.widgets.events.ICsCheckboxTreeListener: a tree listener also told about check changes
package com.zentaria.widgets.events;

public interface ICsCheckboxTreeListener extends ICsTreeListener {
    void treeChecked(CsTreeCheckedEvent event);
}
