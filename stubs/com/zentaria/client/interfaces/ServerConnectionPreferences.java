// Stand-in for com.zentaria.client.interfaces.ServerConnectionPreferences: server connection settings (serverconnection.prefs)
package com.zentaria.client.interfaces;

import com.zentaria.util.preferences.PreferenceStore;
import java.util.Properties;

public class ServerConnectionPreferences {
    private final Properties properties = PreferenceStore.load("serverconnection.prefs");

    /** The settings as stored now. */
    public static ServerConnectionPreferences getInstance() {
        return new ServerConnectionPreferences();
    }

    public String getHost() { return properties.getProperty("host"); }
    public String getPort() { return properties.getProperty("port"); }
    public String getSecondaryPort() { return properties.getProperty("secondaryport"); }
    public boolean useSecondaryPort() { return "true".equals(properties.getProperty("usesecondaryport")); }
}
