// Stand-in for com.zentaria.util.webclient.WebClientManager (generated skeleton)
package com.zentaria.util.webclient;


public class WebClientManager {
    public static WebClientManager.WebClient getWebClient() { return null; }
    public static class WebClient {
        public void addDisconnectListener(Runnable a0) {}
    }
}
