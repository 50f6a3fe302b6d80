// Stand-in for com.zentaria.widgets.CsTableListBox: list boxes whose items are rows (icon + strings, or lines)
package com.zentaria.widgets;

public abstract class CsTableListBox extends AbstractCsListBox {
    private int minWidth = -1;

    protected CsTableListBox(String tag, String[] itemTags, Object[] items, SelectionMode selectionMode) {
        super(tag, itemTags, items, selectionMode);
    }

    public void setMinWidth(int minWidth) { this.minWidth = minWidth; }

    public static class CsIconTextListBox extends CsTableListBox {
        public CsIconTextListBox(String tag, Size width, Size height, String[] itemTags, IconStringArrayPair[] items,
                SelectionMode selectionMode) {
            super(tag, itemTags, items, selectionMode);
        }

        @Override
        public ListBoxType getListBoxType() { return ListBoxType.ICON_TEXT; }
    }

    public static class CsMultilineListBox extends CsTableListBox {
        public CsMultilineListBox(String tag, Size width, Size height, String[] itemTags, String[][] items,
                SelectionMode selectionMode) {
            super(tag, itemTags, items, selectionMode);
        }

        @Override
        public ListBoxType getListBoxType() { return ListBoxType.MULTILINE; }
    }

    public static class IconStringArrayPair {
        public final CsIcon icon;
        public final String[] strings;

        public IconStringArrayPair(CsIcon icon, String[] strings) {
            this.icon = icon;
            this.strings = strings;
        }
    }
}
