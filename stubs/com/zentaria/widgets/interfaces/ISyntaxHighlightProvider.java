// Stand-in for com.zentaria.widgets.interfaces.ISyntaxHighlightProvider (generated skeleton)
package com.zentaria.widgets.interfaces;


public interface ISyntaxHighlightProvider {
    public static class HighlightLineInfo {
        public HighlightLineInfo(int a0, int a1, int a2) {}
        protected HighlightLineInfo() {}
    }
}
