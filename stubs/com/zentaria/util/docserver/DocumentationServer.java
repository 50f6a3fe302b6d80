// Stand-in for com.zentaria.util.docserver.DocumentationServer (generated skeleton)
package com.zentaria.util.docserver;


public class DocumentationServer {
    public static boolean isRunning() { return false; }
    public static String start() { return null; }
    public static String start(String a0) { return null; }
    public static void stop() {}
}
