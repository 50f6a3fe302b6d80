// Stand-in for com.zentaria.util.methods.PathUtil (generated skeleton)
package com.zentaria.util.methods;


public class PathUtil {
    public static String toFileUri(String a0) { return null; }
}
