// Stand-in for com.zentaria.widgets.events.ICsWebBrowserListener: told when a web browser starts and finishes loading
package com.zentaria.widgets.events;

public interface ICsWebBrowserListener {
    void loadingStarted(String url);

    void loadingFinished(String url);
}
