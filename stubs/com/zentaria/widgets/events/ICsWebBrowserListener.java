// Stand-in for com.zentaria.widgets.events.ICsWebBrowserListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsWebBrowserListener {
    void loadingFinished(String a0);
    void loadingStarted(String a0);
}
