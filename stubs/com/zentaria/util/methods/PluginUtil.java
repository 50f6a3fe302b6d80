// Stand-in for com.zentaria.util.methods.PluginUtil (generated skeleton)
package com.zentaria.util.methods;

import com.zentaria.guiclient.actions.ActionContributor;
import java.net.URL;

public class PluginUtil {
    public static Object getExtensions(String a0, Class a1) { return null; }
    public static URL getResourceUrl(String a0, String a1) { return null; }
    public static ActionContributor[] loadExtensions(String a0, Class a1) { return null; }
}
