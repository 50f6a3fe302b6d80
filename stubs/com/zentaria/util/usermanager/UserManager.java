// Stand-in for com.zentaria.util.usermanager.UserManager: stored user names and passwords (users.prefs, user=password)
package com.zentaria.util.usermanager;

import com.zentaria.util.preferences.PreferenceStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserManager {
    private static final String FILE = "users.prefs";

    public List<String> getUserNames() {
        List<String> names = new ArrayList<>(PreferenceStore.load(FILE).stringPropertyNames());
        Collections.sort(names);
        return names;
    }

    /** The stored password of user, or null. */
    public char[] getPassword(String user) {
        String password = user == null ? null : PreferenceStore.load(FILE).getProperty(user);
        return password == null ? null : password.toCharArray();
    }
}
