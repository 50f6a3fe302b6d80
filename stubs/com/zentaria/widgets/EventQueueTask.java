// Stand-in for com.zentaria.widgets.EventQueueTask: a task for the UI thread that records its outcome
package com.zentaria.widgets;

public class EventQueueTask implements Runnable {
    private final boolean handlesExceptions;
    private volatile boolean done;
    private Throwable exception;
    private Object returnValue;

    public EventQueueTask() {
        this(true);
    }

    public EventQueueTask(boolean handlesExceptions) {
        this.handlesExceptions = handlesExceptions;
    }

    public void runTask() {}

    // runs runTask; an exception is kept and passed on to the thread that runs the task
    @Override
    public void run() {
        try {
            runTask();
        } catch (RuntimeException | Error e) {
            exception = e;
            throw e;
        } finally {
            done = true;
        }
    }

    public boolean isDone() { return done; }
    public boolean handlesExceptions() { return handlesExceptions; }
    public String getName() { return getClass().getName(); }
    public Throwable getException() { return exception; }
    public Object getReturnValue() { return returnValue; }
    protected void setReturnValue(Object value) { returnValue = value; }
}
