// Stand-in for com.zentaria.widgets.CsWebBrowser: browser holding its location, content and script functions
package com.zentaria.widgets;

import com.zentaria.widgets.events.ICsWebBrowserListener;
import com.zentaria.widgets.tk.interfaces.ITkWebBrowser;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CsWebBrowser extends CsWidget {
    private final ITkWebBrowser.ITkURILoader uriLoader;
    private final List<ICsWebBrowserListener> browserListeners = new ArrayList<>();
    private final Map<String, WebBrowserFunction> functions = new LinkedHashMap<>();
    private final List<String> scripts = new ArrayList<>();
    private String url;
    private String content;

    public CsWebBrowser(String tag, ITkWebBrowser.ITkURILoader uriLoader) {
        super(tag);
        this.uriLoader = uriLoader;
    }

    public String getUrl() { return url; }
    public String getContent() { return content; }
    public List<String> getScripts() { return scripts; }
    public void addBrowserListener(ICsWebBrowserListener listener) { browserListeners.add(listener); }

    // a new location is loaded: the listeners hear its start and end
    public void navigateTo(String location) {
        url = location;
        content = null;
        for (ICsWebBrowserListener l : new ArrayList<>(browserListeners)) {
            l.loadingStarted(location);
        }
        changed();
        for (ICsWebBrowserListener l : new ArrayList<>(browserListeners)) {
            l.loadingFinished(location);
        }
    }

    public void setUrl(String location) { navigateTo(location); }
    public void setLocation(String location) { navigateTo(location); }
    public void setPage(String page) { setContent(page); }
    public void setContent(String html) { content = html; url = null; changed(); }
    public void reload() { if (url != null) navigateTo(url); }
    public void stop() {}
    public void runScript(String script) { scripts.add(script); }

    // a link the server names (e.g. a download); the loader of the client opens it
    public void openUrl(String name, URL link) {
        if (uriLoader != null) {
            uriLoader.loadURI(link.toString());
        }
    }

    // what a page script calls by name
    public Object callFunction(String name, Object... arguments) {
        WebBrowserFunction f = functions.get(name);
        return f != null ? f.function(arguments) : null;
    }

    public static class WebBrowserFunction {
        public WebBrowserFunction(CsWebBrowser browser, String name) {
            browser.functions.put(name, this);
        }

        protected Object function(Object[] arguments) {
            return null;
        }
    }
}
