// Stand-in for com.zentaria.util.preferences.PreferenceStore (generated skeleton)
package com.zentaria.util.preferences;

import java.util.Properties;

public class PreferenceStore {
    public static PreferenceStore getInstance() { return null; }
    public Properties getProperties(boolean a0) { return null; }
    public void setProperties(boolean a0, Properties a1) {}
}
