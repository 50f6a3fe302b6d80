// Stand-in for com.zentaria.util.classes.CsAbstractPlugin: base of the bundle activator, logs to the platform log
package com.zentaria.util.classes;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public abstract class CsAbstractPlugin extends Plugin {
    public static enum LogLevel {
        ERROR;
    }

    protected abstract void doStart() throws Exception;
    protected abstract void doStop() throws Exception;
    protected abstract void internalLoadLib(String libName) throws Exception;

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        doStart();
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        doStop();
        super.stop(context);
    }

    public void internalLog(LogLevel level, String message, Throwable t) {
        getLog().log(new Status(IStatus.ERROR, getBundle().getSymbolicName(), message, t));
    }
}
