// Stand-in for com.zentaria.widgets.tk.interfaces.ITkWebBrowser (generated skeleton)
package com.zentaria.widgets.tk.interfaces;


public interface ITkWebBrowser {
    public static interface ITkURILoader {
        void loadURI(String a0);
    }
}
