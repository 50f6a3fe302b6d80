// Stand-in for com.zentaria.widgets.CsWebBrowser (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.widgets.events.ICsWebBrowserListener;
import com.zentaria.widgets.tk.interfaces.ITkWebBrowser;
import java.net.URL;

public class CsWebBrowser extends CsWidget {
    public CsWebBrowser(String a0, ITkWebBrowser.ITkURILoader a1) {}
    public void addBrowserListener(ICsWebBrowserListener a0) {}
    public void navigateTo(String a0) {}
    public void openUrl(String a0, URL a1) {}
    public void reload() {}
    public void runScript(String a0) {}
    public void setContent(String a0) {}
    public void setLocation(Object a0) {}
    public void setPage(Object a0) {}
    public void setUrl(Object a0) {}
    public void stop() {}
    protected CsWebBrowser() {}
    public static class WebBrowserFunction {
        public WebBrowserFunction(CsWebBrowser a0, String a1) {}
        protected Object function(Object[] a0) { return null; }
        protected WebBrowserFunction() {}
    }
}
