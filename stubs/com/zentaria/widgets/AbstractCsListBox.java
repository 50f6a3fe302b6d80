// Stand-in for com.zentaria.widgets.AbstractCsListBox: a list box holding item tags, items and the selected indices
package com.zentaria.widgets;

import java.util.Arrays;

public abstract class AbstractCsListBox extends CsWidget {
    private final SelectionMode selectionMode;
    private String[] tags = new String[0];
    private Object[] items = new String[0];
    private int[] selection = new int[0];

    protected AbstractCsListBox(String tag, String[] itemTags, Object[] items, SelectionMode selectionMode) {
        super(tag);
        this.selectionMode = selectionMode;
        setItems(itemTags, items);
    }

    public abstract ListBoxType getListBoxType();

    public int getItemCount() { return tags.length; }
    public String[] getTags() { return tags; }
    public Object[] getItems() { return items; }

    // items: descriptions (String[]), lines (String[][]) or icon rows (IconStringArrayPair[]), one per tag
    public void setItems(String[] itemTags, Object[] items) {
        tags = itemTags != null ? itemTags : new String[0];
        this.items = items != null ? items : tags;
        selection = Arrays.stream(selection).filter(i -> i < tags.length).toArray();
        changed();
    }

    public int[] getSelectedIndices() { return selection.clone(); }

    public void setSelectedIndices(int[] indices) {
        int[] sel = indices != null ? indices : new int[0];
        selection = selectionMode == SelectionMode.SINGLE && sel.length > 1 ? new int[] {sel[0]} : sel.clone();
        changed();
    }

    public void setSelection(int[] indices) { setSelectedIndices(indices); }

    // user side: selects the items and tells the selection listeners
    public void userSelectItems(int... indices) {
        setSelectedIndices(indices);
        fireSelection(getSelectedIndices());
    }

    // b: icon-text and c: multi-line as the server names them
    public static enum ListBoxType {
        b, c, LIST, MULTILINE, ICON_TEXT;
    }

    public static enum SelectionMode {
        SINGLE, MULTIPLE;
    }

    public static enum Size {
        DEFAULT;
    }
}
