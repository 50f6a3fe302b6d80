// Stand-in for com.zentaria.util.preferences.PreferenceStore: properties files in the settings folder
package com.zentaria.util.preferences;

import com.zentaria.systemutils.SystemUtil;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

public class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private static String fileName(boolean user) {
        return user ? "zentaria.prefs" : "zentaria.global.prefs";
    }

    /** The user's (or the global) preferences, as stored now. */
    public Properties getProperties(boolean user) {
        return load(fileName(user));
    }

    public void setProperties(boolean user, Properties properties) {
        store(fileName(user), properties);
    }

    /** The properties file of that name in the settings folder; empty if absent. */
    public static Properties load(String name) {
        Properties properties = new Properties();
        File file = new File(SystemUtil.getSettingsDirName(), name);
        if (file.isFile()) {
            try (Reader in = new FileReader(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return properties;
    }

    public static void store(String name, Properties properties) {
        File file = new File(SystemUtil.getSettingsDirName(), name);
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
