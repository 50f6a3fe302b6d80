// Stand-in for com.zentaria.client.util.ClientFileUtil (generated skeleton)
package com.zentaria.client.util;


public class ClientFileUtil {
    public static void openBrowser(String a0, String a1, String a2) {}
    public static void openURIs(String[] a0) {}
}
