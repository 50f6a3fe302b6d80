// Stand-in for com.zentaria.util.classes.CsAbstractPlugin (generated skeleton)
package com.zentaria.util.classes;


public class CsAbstractPlugin {
    public CsAbstractPlugin() {}
    protected void doStart() throws Exception {}
    protected void doStop() throws Exception {}
    protected void internalLoadLib(String a0) throws Exception {}
    public void internalLog(CsAbstractPlugin.LogLevel a0, String a1, Throwable a2) {}
    public static enum LogLevel {
        ERROR;
    }
}
