// Stand-in for com.zentaria.util.methods.PathUtil: file paths as URIs
package com.zentaria.util.methods;

import java.nio.file.Paths;

public class PathUtil {
    public static String toFileUri(String path) {
        return Paths.get(path).toUri().toString();
    }
}
