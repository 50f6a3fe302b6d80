// Stand-in for com.zentaria.client.communicationutil.ClientPreferences: the client's preferences, from the PreferenceStore with defaults
package com.zentaria.client.communicationutil;

import com.zentaria.util.preferences.PreferenceStore;
import java.util.Properties;

public class ClientPreferences {
    private static final ClientPreferences INSTANCE = new ClientPreferences();
    private final Properties defaults = new Properties();

    private ClientPreferences() {
        defaults.setProperty("physicsbuilder.editor.autoindent", "true");
        defaults.setProperty("physicsbuilder.editor.autoCloseCitations", "true");
        defaults.setProperty("physicsbuilder.editor.spacesfortabs", "true");
        defaults.setProperty("physicsbuilder.editor.tabwidth", "4");
        defaults.setProperty("general.precision.inputactive", "false");
        defaults.setProperty("general.precision.input", "15");
    }

    public static ClientPreferences getInstance() { return INSTANCE; }

    public String getString(String key) {
        PreferenceStore store = PreferenceStore.getInstance();
        Properties stored = store != null ? store.getProperties(true) : null;
        String value = stored != null ? stored.getProperty(key) : null;
        return value != null ? value : defaults.getProperty(key);
    }

    public boolean getBoolean(String key) { return Boolean.parseBoolean(getString(key)); }
}
