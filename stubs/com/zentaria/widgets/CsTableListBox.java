// Stand-in for com.zentaria.widgets.CsTableListBox (generated skeleton)
package com.zentaria.widgets;


public class CsTableListBox extends AbstractCsListBox {
    public void setMinWidth(Object a0) {}
    public static class CsIconTextListBox extends AbstractCsListBox {
        public CsIconTextListBox(String a0, AbstractCsListBox.Size a1, AbstractCsListBox.Size a2, String[] a3, CsTableListBox.IconStringArrayPair[] a4, Object a5) {}
        public void setItems(String[] a0, CsTableListBox.IconStringArrayPair[] a1) {}
        protected CsIconTextListBox() {}
    }
    public static class CsMultilineListBox extends AbstractCsListBox {
        public CsMultilineListBox(String a0, AbstractCsListBox.Size a1, AbstractCsListBox.Size a2, String[] a3, String[][] a4, Object a5) {}
        public void setItems(String[] a0, String[][] a1) {}
        protected CsMultilineListBox() {}
    }
    public static class IconStringArrayPair {
        public IconStringArrayPair(CsIcon a0, Object a1) {}
        protected IconStringArrayPair() {}
    }
}
