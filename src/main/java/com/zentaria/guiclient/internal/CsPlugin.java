package com.zentaria.guiclient.internal;

import com.zentaria.util.classes.CsAbstractPlugin;

/**
 * The activator class controls the plug-in life cycle
 * 
 */
public class CsPlugin extends CsAbstractPlugin {


    // The shared instance
    private static CsPlugin plugin;
        
    @Override
    protected void internalLoadLib(String libName) throws Exception {
        // Not used.
    }  
    
    @Override
    protected void doStart() throws Exception{
        plugin = this;
    }
    
    @Override
    protected void doStop() throws Exception {
        plugin = null;
    }
    
    /**
     * Returns the shared instance
     * 
     * @return the shared instance
     */
    public synchronized static CsPlugin getInstance() {
        return plugin;
    }  
    
    
    /**
     * Writes information about an event in the log. For severe
     * error use throwError instead.
     * 
     * @param logLevel  the log level
     * @param msg       the message in the log
     */
    public static void log(LogLevel logLevel, String msg) {
        log(logLevel, msg, null);
    }
    
    /**
     * Writes information about an event in the log. For severe
     * error use throwError instead.
     * 
     * @param logLevel  the log level
     * @param msg       the message in the log
     * @param t         throwable exception, or null if should only log
     */
    public static void log(LogLevel logLevel, String msg, Throwable t) {
        if (plugin != null) {
            plugin.internalLog(logLevel, msg, t);
        }
    }
    
    /**
     * Logs occurred error and throws the exception.
     * 
     * @param e  an exception
     */
    public static void throwError(RuntimeException e) {
        if (plugin != null) {
            plugin.internalLog(LogLevel.ERROR, e.getMessage(), e);
        }
        throw e;
    }
}
