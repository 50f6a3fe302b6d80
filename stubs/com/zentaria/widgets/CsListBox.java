// Stand-in for com.zentaria.widgets.CsListBox: a list box of tagged text items
package com.zentaria.widgets;

public class CsListBox extends AbstractCsListBox {
    public CsListBox(String tag, Size width, Size height, String[] itemTags, String[] descriptions,
            SelectionMode selectionMode) {
        super(tag, itemTags, descriptions, selectionMode);
    }

    @Override
    public ListBoxType getListBoxType() { return ListBoxType.LIST; }
}
