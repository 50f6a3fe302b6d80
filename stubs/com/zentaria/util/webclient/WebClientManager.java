// Stand-in for com.zentaria.util.webclient.WebClientManager: the browser session of the web (RWT) client
package com.zentaria.util.webclient;

import java.util.ArrayList;
import java.util.List;

public class WebClientManager {
    private static final WebClient CLIENT = new WebClient();

    public static WebClient getWebClient() {
        return CLIENT;
    }

    public static class WebClient {
        private final List<Runnable> disconnectListeners = new ArrayList<>();

        public void addDisconnectListener(Runnable listener) {
            disconnectListeners.add(listener);
        }

        /** The browser went away. */
        public void disconnect() {
            for (Runnable listener : new ArrayList<>(disconnectListeners))
                listener.run();
        }
    }
}
