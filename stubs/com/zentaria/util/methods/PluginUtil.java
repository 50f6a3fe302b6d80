// Stand-in for com.zentaria.util.methods.PluginUtil: extensions from the extension registry, resources of the bundle
package com.zentaria.util.methods;

import com.zentaria.util.logger.FlLogger;
import java.lang.reflect.Array;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class PluginUtil {
    private static final String CLIENT_BUNDLE = "com.zentaria.guiclient";

    /** The objects named by the "class" attribute of the contributions to the extension point; none without OSGi. */
    public static <T> T[] getExtensions(String extensionPointId, Class<T> type) {
        List<T> result = new ArrayList<>();
        if (Platform.isRunning() && Platform.getExtensionRegistry() != null) {
            for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(extensionPointId)) {
                try {
                    Object extension = element.createExecutableExtension("class");
                    if (type.isInstance(extension))
                        result.add(type.cast(extension));
                } catch (CoreException e) {
                    FlLogger.error("Could not create the extension " + element.getAttribute("class"), e);
                }
            }
        }
        @SuppressWarnings("unchecked")
        T[] array = (T[]) Array.newInstance(type, result.size());
        return result.toArray(array);
    }

    public static <T> T[] loadExtensions(String extensionPointId, Class<T> type) {
        return getExtensions(extensionPointId, type);
    }

    /**
     * The URL of a resource of the bundle pluginId (the resources ship in the client bundle when there is no such
     * bundle); without OSGi, from the class path.
     */
    public static URL getResourceUrl(String pluginId, String path) {
        URL url;
        if (Platform.isRunning()) {
            Bundle bundle = Platform.getBundle(pluginId);
            url = (bundle != null ? bundle : Platform.getBundle(CLIENT_BUNDLE)).getEntry(path);
        } else {
            url = PluginUtil.class.getClassLoader().getResource(path);
        }
        if (url == null)
            throw new MissingResourceException("No resource " + path + " in " + pluginId, pluginId, path);
        return url;
    }
}
