// Stand-in for com.zentaria.util.logger.FlLogger (generated skeleton)
package com.zentaria.util.logger;


public class FlLogger {
    public static void error(String a0, Exception a1) {}
    public static void log(NumberFormatException a0) {}
    public static void log(String a0) {}
    public static void logWarning(String a0) {}
}
