/*
 * Installs one shared toolkit display tied to the main window and wraps every task passed to
 * invokeLater so that anything it throws goes to the main window's handler instead of escaping the
 * event queue. install must run once; a second call throws. The wrapper passes status queries
 * through to the wrapped task.
 */
package com.zentaria.guiclient;

import com.zentaria.widgets.CsToolkitDisplay;
import com.zentaria.widgets.EventQueueTask;

public class MainToolkitDisplay extends CsToolkitDisplay {

    private final MainWindow mainWindow;

    private MainToolkitDisplay(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    /**
     * Being synchronized and static, the check and assignment run under the class lock, so two
     * concurrent calls cannot both install.
     */
    public synchronized static void install(MainWindow mainWindow) {
        if (isInstalled()) {
            throw new IllegalStateException("A toolkit display has already been created.");
        }
        instance = new MainToolkitDisplay(mainWindow);
    }

    @Override
    public void invokeLater(EventQueueTask task) {
        super.invokeLater(new ExceptionSafeTask(task));
    }

    /**
     * Wraps a task so that its exceptions are passed to the main window.
     */
    private class ExceptionSafeTask extends EventQueueTask {

        private final EventQueueTask wrappedTask;

        private ExceptionSafeTask(EventQueueTask wrappedTask) {
            this.wrappedTask = wrappedTask;
        }

        public void runTask() {
            try {
                wrappedTask.runTask();
            } catch (ThreadDeath td) {
                throw td;
            } catch (Throwable t) {
                mainWindow.handleException(t);
            }
        }
        
        public synchronized boolean isDone() {
            return wrappedTask.isDone();
        }
        
        public boolean handlesExceptions() {
            return wrappedTask.handlesExceptions();
        }

        public String getName() {
            return wrappedTask.getName();
        }

        /**
         * Throwables caught in runTask are not stored here, so this reports only what the wrapped
         * task recorded itself.
         */
        public Throwable getException() {
            return wrappedTask.getException();
        }

        public Object getReturnValue() {
            return wrappedTask.getReturnValue();
        }
    }
}
