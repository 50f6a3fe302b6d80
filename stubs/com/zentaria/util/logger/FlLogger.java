// Stand-in for com.zentaria.util.logger.FlLogger: the client log (java.util.logging, logger "com.zentaria")
package com.zentaria.util.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FlLogger {
    private static final Logger LOG = Logger.getLogger("com.zentaria");

    public static void log(String message) {
        LOG.info(message);
    }

    public static void log(Throwable t) {
        LOG.log(Level.WARNING, t.toString(), t);
    }

    public static void logWarning(String message) {
        LOG.warning(message);
    }

    public static void error(String message, Exception e) {
        LOG.log(Level.SEVERE, message, e);
    }
}
