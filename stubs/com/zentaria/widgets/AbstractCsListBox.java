// Stand-in for com.zentaria.widgets.AbstractCsListBox (generated skeleton)
package com.zentaria.widgets;


public class AbstractCsListBox extends CsWidget {
    public int getItemCount() { return 0; }
    public Object[] getItems() { return null; }
    public AbstractCsListBox.ListBoxType getListBoxType() { return null; }
    public String[] getTags() { return null; }
    public void setSelectedIndices(boolean a0) {}
    public void setSelectedIndices(Object a0) {}
    public void setSelection(boolean a0) {}
    public static enum ListBoxType {
        b, c, LIST, MULTILINE, ICON_TEXT;
        public static AbstractCsListBox.ListBoxType valueOf(Object a0) { return null; }
    }
    public static class SelectionMode {
        public static Object valueOf(Object a0) { return null; }
    }
    public static enum Size {
        DEFAULT;
    }
}
