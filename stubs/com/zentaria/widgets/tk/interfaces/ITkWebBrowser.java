// Stand-in for com.zentaria.widgets.tk.interfaces.ITkWebBrowser: browser toolkit types
package com.zentaria.widgets.tk.interfaces;

public interface ITkWebBrowser {
    // opens a link outside the browser widget
    public static interface ITkURILoader {
        void loadURI(String uri);
    }
}
